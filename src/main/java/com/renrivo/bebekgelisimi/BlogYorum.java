/*
 * Holds one blog comment for Firebase Realtime Database, mapped through the empty constructor and
 * getter/setter pairs. The three-argument constructor stamps a new comment with
 * ServerValue.TIMESTAMP for the server to fill in, and the four-argument constructor accepts a
 * given timestamp.
 */
package com.renrivo.bebekgelisimi;

import com.google.firebase.database.ServerValue;

public class BlogYorum {

    private String yorum;
    private String yorumUuid;
    private String yorumUname;
    private Object timestamp;

    public String getYorum() {
        return yorum;
    }

    public void setYorum(String yorum) {
        this.yorum = yorum;
    }

    public String getYorumUuid() {
        return yorumUuid;
    }

    public void setYorumUuid(String yorumUuid) {
        this.yorumUuid = yorumUuid;
    }

    public String getYorumUname() {
        return yorumUname;
    }

    public void setYorumUname(String yorumUname) {
        this.yorumUname = yorumUname;
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public BlogYorum() {

    }

    /**
     * Note that the name comes before the uuid in both constructors.
     */
    public BlogYorum(String yorum, String yorumUname, String yorumUuid, Object timestamp) {
        this.yorum = yorum;
        this.yorumUname = yorumUname;
        this.yorumUuid = yorumUuid;
        this.timestamp = timestamp;

    }

    public BlogYorum(String yorum, String yorumUname, String yorumUuid) {
        this.yorum = yorum;
        this.yorumUname = yorumUname;
        this.yorumUuid = yorumUuid;
        this.timestamp = ServerValue.TIMESTAMP;
    }

}
