/*
 * Parcelable holder for one comment row and the information item it belongs to: commenter avatar
 * and name, time, read count, content, the item's title and image, the comment id, an int status
 * type and a review reason. The Parcel constructor and writeToParcel must keep the same field
 * order, and CREATOR lets Android rebuild single instances and arrays from a Parcel when the bean
 * is passed between components.
 */
package com.android.space.community.module.entity.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.librarys.base.bean.BaseBean;

public class InformationCommentListBean extends BaseBean implements Parcelable {

    /**
     * 用户头像
     */
    private String userHeadIv;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 评论时间
     */
    private String time;
    /**
     * 阅读量
     */
    private String readNum;
    /**
     * 评论内容
     */
    private String content;
    /**
     * 资讯标题
     */
    private String informationTitle;
    /**
     * 资讯图片信息
     */
    private String informationIv;
    /**
     * 评论的信息ID
     */
    private String id;
    /**
     * 资讯评论状态码
     */
    private int type;
    /**
     * 未通过原因
     */
    private String reviewInfo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public InformationCommentListBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: seven strings, then type as the
     * only int, then reviewInfo, then content last even though content is declared fifth. A Parcel
     * stores no field names, so reordering one side shifts every later value into the wrong field.
     */
    protected InformationCommentListBean(Parcel in) {
        userHeadIv = in.readString();
        userName = in.readString();
        time = in.readString();
        readNum = in.readString();
        informationTitle = in.readString();
        informationIv = in.readString();
        id = in.readString();
        type = in.readInt();
        reviewInfo = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read at the same position in the
        // Parcel constructor, or it is lost across a parcel round trip.
        dest.writeString(userHeadIv);
        dest.writeString(userName);
        dest.writeString(time);
        dest.writeString(readNum);
        dest.writeString(informationTitle);
        dest.writeString(informationIv);
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(reviewInfo);
        dest.writeString(content);
    }

    /**
     * Parcelable requires this public static CREATOR; createFromParcel delegates to the protected
     * Parcel constructor, and newArray only allocates an array whose slots are null.
     */
    public static final Creator<InformationCommentListBean> CREATOR = new Creator<InformationCommentListBean>() {
        @Override
        public InformationCommentListBean createFromParcel(Parcel in) {
            return new InformationCommentListBean(in);
        }

        @Override
        public InformationCommentListBean[] newArray(int size) {
            return new InformationCommentListBean[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReviewInfo() {
        return reviewInfo;
    }

    public void setReviewInfo(String reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    public String getUserHeadIv() {
        return userHeadIv;
    }

    public void setUserHeadIv(String userHeadIv) {
        this.userHeadIv = userHeadIv;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getInformationTitle() {
        return informationTitle;
    }

    public void setInformationTitle(String informationTitle) {
        this.informationTitle = informationTitle;
    }

    public String getInformationIv() {
        return informationIv;
    }

    public void setInformationIv(String informationIv) {
        this.informationIv = informationIv;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
