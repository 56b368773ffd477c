package com.soldanex.subtlelabs.talkinghomes.entities;

import java.io.Serializable;

/**
 * A theme or scene of the home, as the theme list shows it.
 */
public class ThemeList implements Serializable {

    /**
     * Both fields stay null until their setters run; this class checks neither, so readers must
     * allow for null.
     */
    private String schedularId;
    private String name;

    public String getSchedularId() {
        return schedularId;
    }

    public void setSchedularId(String schedularId) {
        this.schedularId = schedularId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
