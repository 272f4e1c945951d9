/*
 * Holds two int constants, 0 and 1, and a two-element int array, all nested under CircleButton.
 */
package at.markushi.a;

public final class AttrIds {

    public static final class CircleButton {
        public static final int CircleButton_cb_color = 0;
        public static final int CircleButton_cb_pressedRingWidth = 1;

        public static final int[] CircleButton = {
                2130903115,
                2130903116,
        };
    }
}
