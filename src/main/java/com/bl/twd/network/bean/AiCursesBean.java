package com.bl.twd.network.bean;

import java.util.List;

/**
 * A category of prompt terms (1197 "zhouyu"): its groups of terms, and how many terms the user
 * has picked in it. The highlight of the category list is TextBean's selected flag.
 */
public class AiCursesBean extends TextBean {
    private int typeId;
    private String typeName;
    private int amount;
    private List<ListDTOX> list;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<ListDTOX> getList() {
        return list;
    }

    /**
     * A group of terms under a second-level name.
     */
    public static class ListDTOX {
        private String sencondName;
        private List<ListDTO> list;

        public String getSencondName() {
            return sencondName;
        }

        public List<ListDTO> getList() {
            return list;
        }

        /**
         * One term.
         */
        public static class ListDTO {
            public int id;
            public boolean selected;
            private int typeId;
            private String content;

            public int getTypeId() {
                return typeId;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
