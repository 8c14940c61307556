package com.tordalia.tgd;

/**
 * Holds a news item's id and headline, both set once at construction and read through getters.
 */
public class OzelHaber {
    private int id;
    private String baslik;

    public OzelHaber(int id, String baslik) {
        this.id = id;
        this.baslik = baslik;
    }

    public int getId() {
        return id;
    }

    public String getBaslik() {
        return baslik;
    }
}
