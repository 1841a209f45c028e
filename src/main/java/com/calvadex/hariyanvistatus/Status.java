/*
 * Holds one Status table row as an id and a text string; only the text is read back.
 */
package com.calvadex.hariyanvistatus;

public class Status {
    private String id;
    private String text;

    public String getText(){
        return this.text;
    }

    public void setId(String id){
        this.id=id;
    }


    public void setText(String text)
    {
        this.text=text;
    }
}
