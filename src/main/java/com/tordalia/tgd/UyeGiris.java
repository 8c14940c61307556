/*
 * Serializable pair of an email and a gonder string, matching the row shape of the uyegiris table
 * that UyeGirisDao reads and writes.
 */
package com.tordalia.tgd;

import java.io.Serializable;

public class UyeGiris implements Serializable{

    private String email;
    private String gonder;

    public UyeGiris(String email, String gonder) {
        this.email = email;
        this.gonder = gonder;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGonder() {
        return gonder;
    }

    public void setGonder(String gonder) {
        this.gonder = gonder;
    }
}
