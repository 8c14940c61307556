/*
 * Serializable holder for one menu entry: a title, an int flag, a list URL, a detail URL and an
 * optional fifth string. Being Serializable lets the adapters put an entry into an Intent extra
 * under "nesne".
 */
package com.tordalia.tgd;

import java.io.Serializable;

public class eMenu implements Serializable {
    private String menu_ad;
    /**
     * eMenuDetayAdapter treats the value 1 as an entry that needs a stored login.
     */
    private int menu_uyeozel;
    private String menu_api;
    private String menu_api_detay;
    /**
     * Holds different things depending on the caller: YeterlilikActivity stores the item id here,
     * and eMenuAdapter checks it for "1".
     */
    private String menu_func;

    /**
     * menu_func stays null here, so eMenuAdapter's "1".equals check sends these entries to its
     * else branch.
     */
    public eMenu(String menu_ad, int menu_uyeozel, String menu_api, String menu_api_detay) {
        this.menu_ad = menu_ad;
        this.menu_uyeozel = menu_uyeozel;
        this.menu_api = menu_api;
        this.menu_api_detay = menu_api_detay;
    }

    public eMenu(String menu_ad, int menu_uyeozel, String menu_api, String menu_api_detay, String menu_func) {
        this.menu_ad = menu_ad;
        this.menu_uyeozel = menu_uyeozel;
        this.menu_api = menu_api;
        this.menu_api_detay = menu_api_detay;
        this.menu_func = menu_func;
    }

    public String getMenu_ad() {
        return menu_ad;
    }

    public void setMenu_ad(String menu_ad) {
        this.menu_ad = menu_ad;
    }

    public int getMenu_uyeozel() {
        return menu_uyeozel;
    }

    public void setMenu_uyeozel(int menu_uyeozel) {
        this.menu_uyeozel = menu_uyeozel;
    }

    public String getMenu_api() {
        return menu_api;
    }

    public void setMenu_api(String menu_api) {
        this.menu_api = menu_api;
    }

    public String getMenu_api_detay() {
        return menu_api_detay;
    }

    public void setMenu_api_detay(String menu_api_detay) {
        this.menu_api_detay = menu_api_detay;
    }

    public String getMenu_func() {
        return menu_func;
    }

    public void setMenu_func(String menu_func) {
        this.menu_func = menu_func;
    }
}
