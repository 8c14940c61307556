/*
 * Plain mutable holder for one row shown by AltOturumAdaptor: an int id and six strings, each with
 * a getter and setter. Nothing is validated, so nulls and empty strings are stored as given.
 */
package com.tordalia.tgd;

public class AltOturumlar {
    private int altotID;
    private String tanim;
    private String konusmaci;
    private String kurulus;
    private String kisaozgecmis;
    /**
     * konid is kept as a String, and AltOturumAdaptor parses it with Integer.parseInt when a card
     * is tapped, so it has to hold a decimal integer by then.
     */
    private String konid;
    /**
     * Holds only the trailing part of the image location, and AltOturumAdaptor puts a fixed base
     * in front of it before loading.
     */
    private String resimUrl;

    public AltOturumlar(int altotID, String tanim, String konusmaci, String kurulus, String kisaozgecmis, String konid, String resimUrl) {
        this.altotID = altotID;
        this.tanim = tanim;
        this.konusmaci = konusmaci;
        this.kurulus = kurulus;
        this.kisaozgecmis = kisaozgecmis;
        this.konid = konid;
        this.resimUrl = resimUrl;
    }

    public int getAltotID() {
        return altotID;
    }

    public void setAltotID(int altotID) {
        this.altotID = altotID;
    }

    public String getTanim() {
        return tanim;
    }

    public void setTanim(String tanim) {
        this.tanim = tanim;
    }

    public String getKonusmaci() {
        return konusmaci;
    }

    public void setKonusmaci(String konusmaci) {
        this.konusmaci = konusmaci;
    }

    public String getKurulus() {
        return kurulus;
    }

    public void setKurulus(String kurulus) {
        this.kurulus = kurulus;
    }

    public String getKisaozgecmis() {
        return kisaozgecmis;
    }

    public void setKisaozgecmis(String kisaozgecmis) {
        this.kisaozgecmis = kisaozgecmis;
    }

    public String getKonid() {
        return konid;
    }

    public void setKonid(String konid) {
        this.konid = konid;
    }

    public String getResimUrl() {
        return resimUrl;
    }

    public void setResimUrl(String resimUrl) {
        this.resimUrl = resimUrl;
    }
}
