/*
 * Holds a title, a url and a Type value that Android can flatten into a Parcel and rebuild.
 * writeToParcel writes title, url, then the type as an int, and the Parcel constructor reads them
 * back in that same order, so adding a field means changing both places in step.
 */
package com.dortatra.yanglao.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationSubject implements Parcelable {
    public static final Parcelable.Creator<NotificationSubject> CREATOR = new Parcelable.Creator<NotificationSubject>() {
        public NotificationSubject createFromParcel(Parcel source) {
            return new NotificationSubject(source);
        }

        public NotificationSubject[] newArray(int size) {
            return new NotificationSubject[size];
        }
    };
    private String title;
    private Type type;
    private String url;

    /**
     * Each constant travels as its ordinal (Issue 0, PullRequest 1, Commit 2), so reordering or
     * inserting constants changes what a written number decodes to.
     */
    public enum Type {
        Issue,
        PullRequest,
        Commit
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public Type getType() {
        return this.type;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    public NotificationSubject() {
    }

    protected NotificationSubject(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        int tmpType = in.readInt();
        // This reverses the write: 2 becomes Type.values()[2], which is Commit, and -1 stands for
        // a null type, so it restores null.
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
    }
}
