/*
 * Describes a file by path, name, size, modification time, deletability and video flag. It tracks
 * selection both on each instance and in a static selectedCount shared by every MyFile.
 * setSelected adjusts the counter one call at a time, while the bulk helpers mark a whole list and
 * then overwrite the counter with the list size or zero.
 */
package com.brasavel.whatsapp.call.blocker.model;

import java.io.Serializable;
import java.util.List;

public class MyFile  implements Serializable {

    private boolean canBeDelete;
    private String path;
    private String name;
    private long size;
    private long lastModified;
    private boolean isSelected;
    private boolean isVideo;


    /**
     * Shared by every instance and every list, so selections in different lists add into one
     * count.
     */
    public static int selectedCount = 0 ;


    /**
     * Clamps at zero, so a deselect at 0 leaves 0 rather than -1.
     */
    public static void decrementCount() {
        selectedCount --;
        if(selectedCount<0){
            selectedCount =0;
        }
    }


    public static void checkAll(List<MyFile> myFileList){
        for (MyFile myFile:myFileList){
            if(myFile!=null){
                myFile.setSelected(true);
            }
        }
        // The loop already moved the counter once per element; this overwrites it with the list
        // size, which also counts null entries.
        selectedCount = myFileList.size();
    }


    public static void checkAllFiles(List<MyFile> myFileList){
        for (MyFile myFile:myFileList){
            // Unlike checkAll, a null element throws NullPointerException here.
            myFile.setSelected(true);
        }

        selectedCount = myFileList.size();
    }

    public static void unCheckAll(List<MyFile> myFileList){
        for (MyFile myFile:myFileList){
            if(myFile!=null){
                myFile.setSelected(false);
            }
        }
        selectedCount= 0;
    }

    public static void unCheckAllFiles(List<MyFile> myFileList){
        for (MyFile myFile:myFileList){
            myFile.setSelected(false);
        }
        selectedCount=0;
    }


    public boolean isCanBeDelete() {
        return canBeDelete;
    }

    public void setCanBeDelete(boolean canBeDelete) {
        this.canBeDelete = canBeDelete;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;

        // Selecting an already selected file still increments, e.g. two setSelected(true) calls on
        // one file add 2.
        if(isSelected){
            selectedCount++;
        }
        else{
            decrementCount();
        }
    }


    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
