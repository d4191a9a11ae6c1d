/*
 * Converts between JSON text and objects with one shared Gson instance.
 */
package com.briterio.administrator.maim.maimoncall;

import com.google.gson.Gson;

public class Parsonjson {
    private static Gson gson = new Gson();

    public static <T> T jsonToBeanObj(String strjson, Class<T> c) {
        // Stays null when parsing throws, so callers must check the result for null.
        T object = null;
        try {
            object = gson.fromJson(strjson, c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static String beanToJson(Object object) {
        return gson.toJson(object);
    }

}
