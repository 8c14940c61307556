/*
 * Holds one session's fields as plain values; OturumlarAdaptor reads them to fill a card and
 * passes the whole object to SessionDetailActivity as an intent extra.
 */
package com.tordalia.tgd;

import java.io.Serializable;

/**
 * Serializable is what lets the object travel through Intent.putExtra. Every field is an int or a
 * String, so default serialization covers them all. With no declared serialVersionUID, the id is
 * computed from the class shape and changes whenever the fields change.
 */
public class Oturumlar implements Serializable {
    private int oturum_id;
    private String tanimi;
    private String saat;
    private String salon;
    private String baslik;
    private String dilid;
    private String guntanimi;

    /**
     * Values are stored exactly as given, with no checks, so null strings pass through unchanged
     * to callers of the getters.
     */
    public Oturumlar(int oturum_id, String tanimi, String saat, String salon, String baslik, String dilid, String guntanimi) {
        this.oturum_id = oturum_id;
        this.tanimi = tanimi;
        this.saat = saat;
        this.salon = salon;
        this.baslik = baslik;
        this.dilid = dilid;
        this.guntanimi = guntanimi;
    }

    public int getOturum_id() {
        return oturum_id;
    }

    public void setOturum_id(int oturum_id) {
        this.oturum_id = oturum_id;
    }

    public String getTanimi() {
        return tanimi;
    }

    public void setTanimi(String tanimi) {
        this.tanimi = tanimi;
    }

    public String getSaat() {
        return saat;
    }

    public void setSaat(String saat) {
        this.saat = saat;
    }

    public String getSalon() {
        return salon;
    }

    public void setSalon(String salon) {
        this.salon = salon;
    }

    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    public String getDilid() {
        return dilid;
    }

    public void setDilid(String dilid) {
        this.dilid = dilid;
    }

    public String getGuntanimi() {
        return guntanimi;
    }

    public void setGuntanimi(String guntanimi) {
        this.guntanimi = guntanimi;
    }
}
