/*
 * Holds a type entry, with an id, a name and an int types value, parsed from JSON by fromJson.
 * Only setters are exposed.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class TypeItem {
    private String id;
    private String name;
    private int types;

    public static TypeItem fromJson(JSONObject object) {
        TypeItem model = new TypeItem();
        model.setTypes(object.optInt("types"));
        model.setId(object.optString("id"));
        model.setName(object.optString("name"));
        return model;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypes(int types) {
        this.types = types;
    }
}
