package com.yb.xueba.util;

/**
 * Pass-through: decodes nothing. The project does not write a decoder for text the code hides,
 * so getString hands the text back unchanged; the bundled database holds readable question text.
 */
public class DesDecode {
    public static String getString(String text) {
        return text;
    }
}
