/*
 * Holds a day's numeric id and its name, fixed at construction; being Serializable, an instance
 * can travel as an Intent extra.
 */
package com.tordalia.tgd;

import java.io.Serializable;

public class Gunler implements Serializable {
    private int gunid;
    private String gunadi;

    public Gunler(int gunid, String gunadi) {
        this.gunid = gunid;
        this.gunadi = gunadi;
    }

    public int getGunid() {
        return gunid;
    }

    public String getGunadi() {
        return gunadi;
    }
}
