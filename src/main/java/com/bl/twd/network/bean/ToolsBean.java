package com.bl.twd.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An AI assistant or tool of the chat catalogue (1018, sort_assistant.data): its name, the system
 * prompt, the scripted opening (firstContent from the user, secondContent from the assistant) and
 * sample questions. Passed to the chat screen.
 */
public class ToolsBean implements Parcelable {
    public int id;
    public int type;
    public String title;
    public boolean selected;
    private String desc;
    private String system;
    public String firstContent;
    public String secondContent;
    private List<String> questionList;

    /** The tool's name, shown as the chat title. */
    public String getName() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getSystem() {
        return system;
    }

    public List<String> getQuestionList() {
        return questionList;
    }

    protected ToolsBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        selected = in.readByte() != 0;
        desc = in.readString();
        system = in.readString();
        firstContent = in.readString();
        secondContent = in.readString();
        questionList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(desc);
        dest.writeString(system);
        dest.writeString(firstContent);
        dest.writeString(secondContent);
        dest.writeStringList(questionList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ToolsBean> CREATOR = new Creator<ToolsBean>() {
        @Override
        public ToolsBean createFromParcel(Parcel in) {
            return new ToolsBean(in);
        }

        @Override
        public ToolsBean[] newArray(int size) {
            return new ToolsBean[size];
        }
    };
}
