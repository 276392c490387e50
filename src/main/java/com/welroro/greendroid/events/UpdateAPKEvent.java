/*
 * Holds a File that callers can read and replace through the getter and setter.
 */
package com.welroro.greendroid.events;

import java.io.File;

public class UpdateAPKEvent {
    File file;
    public UpdateAPKEvent(File file){
        this.file=file;
    }
    public File getFile(){    return file; }
    public void setFile(File file){    this.file=file;    }
}
