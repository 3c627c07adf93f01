/*
 * Wraps one body string so it can be passed between Android components as a Parcelable.
 * writeToParcel writes the body, and CREATOR rebuilds an instance through the protected Parcel
 * constructor, which reads the body back.
 */
package com.dortatra.yanglao.mvp.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentRequestModel implements Parcelable {
    public static final Creator<CommentRequestModel> CREATOR = new Creator<CommentRequestModel>() {
        @Override
        public CommentRequestModel createFromParcel(Parcel in) {
            return new CommentRequestModel(in);
        }

        @Override
        public CommentRequestModel[] newArray(int size) {
            return new CommentRequestModel[size];
        }
    };
    private String body;

    /**
     * This constructor reads fields in the same order that writeToParcel writes them, so a new
     * field must be added to both at the same position.
     */
    protected CommentRequestModel(Parcel in) {
        body = in.readString();
    }

    public CommentRequestModel(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(body);
    }
}
