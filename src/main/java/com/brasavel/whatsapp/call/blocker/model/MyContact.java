package com.brasavel.whatsapp.call.blocker.model;

/**
 * An entry of the blacklist or whitelist. A group entry holds several numbers in one phone
 * string. The image is a content URI string, null until a photo is known.
 */
public class MyContact {

    private String id;
    private String name;
    private String phone;
    private String image;
    private boolean group;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }
}
