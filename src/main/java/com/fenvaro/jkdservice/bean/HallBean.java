/*
 * Models a paged list reply: a success flag, a message, paging counters and a list of posts. Each
 * post, its image entries and its attached comment implement Parcelable by hand, so they can be
 * put in an Intent or Bundle. In each of them, writeToParcel and createFromParcel must list the
 * same fields in the same order. The outer reply is not Parcelable.
 */
package com.fenvaro.jkdservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HallBean {

    private boolean success;
    private String respMsg;
    /**
     * The four paging counters are stored as given. Nothing here checks that they agree with each
     * other or with the list size.
     */
    private int count;
    private int pageNo;
    private int pageSize;
    private int pageCount;
    private List<InforListBean> inforList;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<InforListBean> getInforList() {
        return inforList;
    }

    public void setInforList(List<InforListBean> inforList) {
        this.inforList = inforList;
    }

    /**
     * id through commentCount are private with accessors. photoImgPath, imgUrlList and
     * articComment are public and used directly.
     */
    public static class InforListBean implements Parcelable {

        private String id;
        private String title;
        private String content;
        private String creater;
        private String createrName;
        private String createdate;
        /**
         * commentCount is held as text, so arithmetic on it needs a parse first.
         */
        private String commentCount;
        public String photoImgPath;
        public List<ImgUrlListBean> imgUrlList;
        public ArticCommentBean articComment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: seven private strings,
         * photoImgPath, the image list, then the comment. A field added on one side must be added
         * at the same position on the other, or every later read is shifted. Being nested in the
         * same class, it can assign the private fields directly.
         */
        public static final Creator<InforListBean> CREATOR = new Creator<InforListBean>() {
            @Override
            public InforListBean createFromParcel(Parcel in) {
                InforListBean inforListBean = new InforListBean();
                inforListBean.id = in.readString();
                inforListBean.title = in.readString();
                inforListBean.content = in.readString();
                inforListBean.creater = in.readString();
                inforListBean.createrName = in.readString();
                inforListBean.createdate = in.readString();
                inforListBean.commentCount = in.readString();
                inforListBean.photoImgPath = in.readString();
                // readList fills a fresh ArrayList, so a list written as null comes back empty
                // instead of null.
                inforListBean.imgUrlList = new ArrayList<>();
                // Uses the class loader of the anonymous Creator, which comes from the same app as
                // ImgUrlListBean.
                in.readList(inforListBean.imgUrlList, getClass().getClassLoader());
                // A comment written as null is read back as null.
                inforListBean.articComment = in.readParcelable(ArticCommentBean.class.getClassLoader());
                return inforListBean;
            }

            @Override
            public InforListBean[] newArray(int size) {
                return new InforListBean[size];
            }
        };

        /**
         * 0 means no file descriptors are carried; the two nested classes return the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(id);
            parcel.writeString(title);
            parcel.writeString(content);
            parcel.writeString(creater);
            parcel.writeString(createrName);
            parcel.writeString(createdate);
            parcel.writeString(commentCount);
            parcel.writeString(photoImgPath);
            // writeList stores each element along with its class, so the matching readList can
            // rebuild ImgUrlListBean objects.
            parcel.writeList(imgUrlList);
            parcel.writeParcelable(articComment, flags);
        }

        /**
         * Two strings, parcelled in the order imgUrl then mImgUrl. Swapping the order on only one
         * side would swap the values.
         */
        public static class ImgUrlListBean implements Parcelable {

            public String imgUrl;
            public String mImgUrl;

            public static final Creator<ImgUrlListBean> CREATOR = new Creator<ImgUrlListBean>() {
                @Override
                public ImgUrlListBean createFromParcel(Parcel in) {
                    ImgUrlListBean imgUrlListBean = new ImgUrlListBean();
                    imgUrlListBean.imgUrl = in.readString();
                    imgUrlListBean.mImgUrl = in.readString();
                    return imgUrlListBean;
                }

                @Override
                public ImgUrlListBean[] newArray(int size) {
                    return new ImgUrlListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeString(imgUrl);
                parcel.writeString(mImgUrl);
            }
        }

        /**
         * One comment attached to a post, parcelled as id, hallArticleId, commentContent, creater
         * in that order. Its fields are public and have no accessors.
         */
        public static class ArticCommentBean implements Parcelable {

            public String id;
            public String hallArticleId;
            public String commentContent;
            public String creater;

            public static final Creator<ArticCommentBean> CREATOR = new Creator<ArticCommentBean>() {
                @Override
                public ArticCommentBean createFromParcel(Parcel in) {
                    ArticCommentBean articCommentBean = new ArticCommentBean();
                    articCommentBean.id = in.readString();
                    articCommentBean.hallArticleId = in.readString();
                    articCommentBean.commentContent = in.readString();
                    articCommentBean.creater = in.readString();
                    return articCommentBean;
                }

                @Override
                public ArticCommentBean[] newArray(int size) {
                    return new ArticCommentBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeString(id);
                parcel.writeString(hallArticleId);
                parcel.writeString(commentContent);
                parcel.writeString(creater);
            }
        }
    }
}
