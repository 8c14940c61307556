/*
 * Serializable value object for one speaker, built from the speakers web service and passed
 * between screens as an Intent extra. konid keys the session lookup, and resimUrl is the image
 * file part appended to the speakers path. kisa_ozgecmis is HTML-escaped biography text that the
 * detail screen unescapes. dilid is the language id copied from the list screen.
 */
package com.tordalia.tgd;

import java.io.Serializable;

public class Konusmacilar implements Serializable {
    private int konid;
    private String konusmaci;
    private String kurulus;
    private String kisa_ozgecmis;
    private String resimUrl;

    private String dilid;

    /**
     * No field is checked here; nulls and any konid value are stored as given.
     */
    public Konusmacilar(int konid, String konusmaci, String kurulus, String kisa_ozgecmis, String resimUrl, String dilid) {
        this.konid = konid;
        this.konusmaci = konusmaci;
        this.kurulus = kurulus;
        this.kisa_ozgecmis = kisa_ozgecmis;
        this.resimUrl = resimUrl;
        this.dilid = dilid;
    }

    public int getKonid() {
        return konid;
    }

    public void setKonid(int konid) {
        this.konid = konid;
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

    public String getKisa_ozgecmis() {
        return kisa_ozgecmis;
    }

    public void setKisa_ozgecmis(String kisa_ozgecmis) {
        this.kisa_ozgecmis = kisa_ozgecmis;
    }

    public String getResimUrl() {
        return resimUrl;
    }

    public void setResimUrl(String resimUrl) {
        this.resimUrl = resimUrl;
    }

    public String getDilid() {
        return dilid;
    }

    public void setDilid(String dilid) {
        this.dilid = dilid;
    }
}
