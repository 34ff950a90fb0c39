/*
 * Paged comment reply with public fields: a success flag, a message, four paging counters and a
 * list of entries. Each entry's fields are plain strings, and none of these classes supports
 * parcelling or serialization.
 */
package com.fenvaro.jkdservice.bean;

import java.util.List;

public class HallCommentBean {

    public boolean success;
    public String respMsg;
    public int count;
    public int pageNo;
    public int pageSize;
    public int pageCount;
    public List<InforListBean> inforList;

    public static class InforListBean {

        public String id;
        public String hallArticleId;
        public String commentContent;
        public String creater;
        public String createrName;
        public String headicon;
        public String createdate;
        public String postTileCode;
        public String postTitle;

    }
}
