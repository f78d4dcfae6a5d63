/*
 * Serializable wrapper around a list of files, built either from one file in a new ArrayList or
 * from a caller's list, which is kept by reference and not copied.
 */
package com.brasavel.whatsapp.call.blocker.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyFileList  implements Serializable {



    public MyFileList(MyFile myFile) {
        this.myFiles =new ArrayList<>();
        this.myFiles.add(myFile);
    }

    public MyFileList(List<MyFile> myFileList) {
        this.myFiles = myFileList;
    }

    public List<MyFile> myFiles;

}
