/*
 * Holds a review while it is composed and sent. Setters let the screen fill rating, tag and
 * content; Gson maps them to grade, tag and custom_content; Parcelable carries a draft between
 * components. equals and hashCode use the same three fields, so two drafts with identical input
 * compare equal.
 */
package com.valtavan.app.customer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A review of a business: star rating, chosen tag and typed text, named as reviewOrder sends them.
 */
public class Review implements Parcelable {

    /**
     * The JSON key is grade, so renaming this Java field leaves the wire name unchanged.
     */
    @Expose
    @SerializedName("grade")
    private int rating;

    @Expose
    @SerializedName("tag")
    private String tag;

    @Expose
    @SerializedName("custom_content")
    private String content;

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Review() {
    }

    /**
     * Reads in the order writeToParcel writes: rating, tag, content.
     */
    protected Review(Parcel in) {
        rating = in.readInt();
        tag = in.readString();
        content = in.readString();
    }

    public static final Creator<Review> CREATOR = new Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel in) {
            return new Review(in);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.rating);
        parcel.writeString(this.tag);
        parcel.writeString(this.content);
    }

    /**
     * Example: a review with rating 4, tag null and content "ok" equals another with the same
     * values, because Objects.equals treats two nulls as equal. The getClass test means a subclass
     * instance never equals a plain Review.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Review review = (Review) o;
        return rating == review.rating &&
                Objects.equals(tag, review.tag) &&
                Objects.equals(content, review.content);
    }

    /**
     * Changing any field after a Review is stored in a hash-based collection changes its hash, so
     * it must not be mutated while stored there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(rating, tag, content);
    }
}
