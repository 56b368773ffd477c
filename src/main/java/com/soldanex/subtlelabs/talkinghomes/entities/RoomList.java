/*
 * Serializable room record with id, name and description, built from the room list answer;
 * description has a setter but no getter.
 */
package com.soldanex.subtlelabs.talkinghomes.entities;

import java.io.Serializable;

/**
 * A room of the home, as the drawer lists it.
 */
public class RoomList implements Serializable {

    private String id;
    private String name;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
