/*
 * Enumerates the app sources. ALL is a catch-all with no icon, package or status folders, and the
 * two other constants are messaging apps, each with an id, drawable, display name, package name
 * and the folder paths searched for statuses.
 */
package com.brasavel.whatsapp.call.blocker.model;

import com.brasavel.whatsapp.call.blocker.R;

public enum WAType {

    /**
     * getStatusesFolder returns null for ALL, so callers must handle that before iterating.
     */
    ALL(0,0,"All","",null),
    WA(0, R.drawable.w,"WhatsApp","com.whatsapp",new String[]{
            "/WhatsApp/Media/.Statuses/", "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/"
    }),
    WB(1, R.drawable.wb,"WhatsApp Business","com.whatsapp.w4b",new String[]{
            "/WhatsApp Business/Media/.Statuses/",
            "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/"
    });


    private int id;
    private int ic;
    private String name;
    private String packadge;
    private String[] statusesFolder;


    WAType(int id,int ic, String name, String packadge,String[] statusesFolder) {
        this.id = id;
        this.ic = ic;
        this.name = name;
        this.packadge = packadge;
        this.statusesFolder = statusesFolder;
    }

    public int getIc() {
        return ic;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPackadge() {
        return packadge;
    }

    /**
     * Returns the constant's own array, so a change made by one caller is seen by every user of
     * that constant.
     */
    public String[] getStatusesFolder() {
        return statusesFolder;
    }

    /**
     * These setters change the shared enum constant for the whole process.
     */
    public void setIc(int ic) {
        this.ic = ic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackadge(String packadge) {
        this.packadge = packadge;
    }
}
