/*
 * Serializable holder for one main-menu entry, so AnaMenuAdapter can hand the whole object to the
 * next screen as the "nesne" intent extra. In that adapter, menu_func_code picks which screen a
 * tap opens, and menu_icon is looked up by name as a drawable. For codes 10 and 13, menu_func is
 * parsed as a URI and opened with ACTION_VIEW.
 */
package com.tordalia.tgd;

import java.io.Serializable;

public class AnaMenu implements Serializable {
    private int menu_id;
    private String menu_ad;
    private String menu_icon;
    private String menu_func;
    private String menu_func_code;
    private String menu_detay_code;



    /**
     * Leaves every field at its default, which is 0 for menu_id and null for each string, so a
     * null menu_func_code matches no branch in AnaMenuAdapter.
     */
    public AnaMenu() {
    }

    public AnaMenu(int menu_id, String menu_ad, String menu_icon, String menu_func, String menu_func_code, String menu_detay_code) {
        this.menu_id = menu_id;
        this.menu_ad = menu_ad;
        this.menu_icon = menu_icon;
        this.menu_func = menu_func;
        this.menu_func_code = menu_func_code;
        this.menu_detay_code = menu_detay_code;
    }

    public int getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(int menu_id) {
        this.menu_id = menu_id;
    }

    public String getMenu_ad() {
        return menu_ad;
    }

    public void setMenu_ad(String menu_ad) {
        this.menu_ad = menu_ad;
    }

    public String getMenu_icon() {
        return menu_icon;
    }

    public void setMenu_icon(String menu_icon) {
        this.menu_icon = menu_icon;
    }

    public String getMenu_func() {
        return menu_func;
    }

    public void setMenu_func(String menu_func) {
        this.menu_func = menu_func;
    }

    public String getMenu_func_code() {
        return menu_func_code;
    }

    public void setMenu_func_code(String menu_func_code) {
        this.menu_func_code = menu_func_code;
    }

    public String getMenu_detay_code() {
        return menu_detay_code;
    }

    public void setMenu_detay_code(String menu_detay_code) {
        this.menu_detay_code = menu_detay_code;
    }
}
