/*
 * Parses an XML file into quote lists: every category element becomes one String array holding the
 * text of its text elements in document order. parseCategories is static and needs no instance. On
 * any exception it returns what was collected so far instead of throwing.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class QuoteXmlParser {
	Context context;
    String storagePath;

	public QuoteXmlParser(Context context) {
		this.storagePath = "/storage/emulated/0/InstantQuotes/";
		this.context = context;
	}

    public static ArrayList<String[]> parseCategories(File file) {
        ArrayList<String[]> allQuotes = new ArrayList<String[]>();
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Do not load external entities; parsers without these features skip them.
            try {
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
            }
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputStream is = new FileInputStream(file.getPath());
            Document doc = db.parse(is);
            is.close();
            doc.getDocumentElement().normalize();
            // Matches category elements at any depth, in document order.
            NodeList nl = doc.getElementsByTagName("category");
            System.out.println(nl.getLength());
            // Replaces the empty list with one sized to the category count.
            allQuotes = new ArrayList<String[]>(nl.getLength());
            for (int i = 0; i < nl.getLength(); i++) {
                Element e = (Element) nl.item(i);
                // Also searches all descendants, so a text element nested deeper inside the
                // category is counted too.
                NodeList linkNode = e.getElementsByTagName("text");
                String[] data = new String[linkNode.getLength()];
                System.out.println("Total text in category -  "+i+linkNode.getLength());
                for (int j = 0; j < linkNode.getLength(); j++) {
                    // The whole text of the <text> element; an empty one gives an empty string.
                    data[j] = linkNode.item(j).getTextContent();
                }
                // A category is added only after all its texts are read, so the list never holds a
                // half-filled array.
                allQuotes.add(data);
            }
            return allQuotes;
        } catch (Exception e) {
            System.out.println(e);
            // Print what was parsed before the failure.
            for (int i =0 ; i < allQuotes.size(); i++) {
                try {
                    for (String quote : allQuotes.get(i)) {
                        try {
                            System.out.println(i + "--------------" + quote);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // A missing file or malformed XML fails before any category is added, so the caller
            // gets an empty list, not null.
            return allQuotes;
        }
    }
}
