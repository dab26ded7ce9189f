/*
 * Describes one quiz stage with nine fields: category id and name, subject, level label, question
 * count, limit, open flag, start number and a rights string. All nine move through a Parcel. The
 * nested Right enum lists tiers, each with a rights count, coin amount, button text and star
 * drawable, and next() walks them in order.
 */
package com.yb.xueba.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvonia.xueba.R;

public final class Param implements Parcelable {
	private String baikeId;
	private String baikeName;
	private String subject;
	private String level;
	private int questions;
	private int limit;
	private boolean open;
	private int startNum;
	private String rights;


    public String getRight() {
        return rights;
    }

    public void setRight(String rights) {
        this.rights = rights;
    }

    public static enum Right{
        /**
         * Defaults has no drawable (0), and D reuses the third star with no coin and no button
         * text.
         */
        Defaults(0, 0, "升级", 0),
        A		(10, 5,"升级", R.drawable.stage_star1),
        B		(15, 8,"升级", R.drawable.stage_star2),
        C		(20, 10,"升级", R.drawable.stage_star3),
        D		(0, 0,"", R.drawable.stage_star3)
        ;

        public int rights;
        public int coin;
        public String button_tip;//"升级" 之类
        public int drawable;

        Right(int rights, int coin, String button_tip, int drawable){
            this.rights = rights;
            this.coin = coin;
            this.button_tip = button_tip;
            this.drawable = drawable;
        }

        /**
         * Steps Defaults to A to B to C to D, then stays at D, e.g. A.next().next() is C. Every
         * constant has a case, so the final return is not reached.
         */
        public Right next(){
            switch (this){
                case Defaults: return A;
                case A: return B;
                case B: return C;
                case C: return D;
                case D: return D;
            }
            return null;
        }

    }


    public Param(){
	}

	/**
	 * Fixes questions at 25, limit at 5 and open at false; rights stays null until setRight is
	 * called.
	 */
	public Param(String baikeId, String baikeName,
				 String subject, String level, int startNum){
		this.baikeId = baikeId;
		this.baikeName = baikeName;
		this.subject = subject;
		this.level = level;
		this.questions = 25;
		this.open = false;
		this.limit = 5;
		this.startNum = startNum;
	}

	public String getBaikeId() {
		return baikeId;
	}
	public void setBaikeId(String baikeId) {
		this.baikeId = baikeId;
	}
	public String getBaikeName() {
		return baikeName;
	}
	public void setBaikeName(String baikeName) {
		this.baikeName = baikeName;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public int getQuestions() {
		return questions;
	}
	public void setQuestions(int questions) {
		this.questions = questions;
	}

	public int getLimit()
	{
		return limit;
	}

	public void setLimit(int limit)
	{
		this.limit = limit;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public int getStartNum() {
		return startNum;
	}

	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}

	/**
	 * Unlike the other constructor, takes open and limit from the caller and leaves startNum at 0.
	 */
	public Param(String baikeId, String baikeName,
				 String subject, String level, boolean open, int limit){
		this.baikeId = baikeId;
		this.baikeName = baikeName;
		this.subject = subject;
		this.level = level;
		this.questions = 25;
		this.open = open;
		this.limit = limit;
	}


	@Override
	public int describeContents() { return 0; }


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Nine values go out in a fixed order that createFromParcel reads back. A new field must
		// be added at matching positions in both.
		dest.writeString(baikeId);
		dest.writeString(baikeName);
		dest.writeString(subject);
		dest.writeString(level);
		dest.writeInt(questions);
		dest.writeInt(limit);
		// The boolean travels as one byte, 1 or 0, and is read back as true for any nonzero byte.
		dest.writeByte((byte) (open ? 1 : 0));
		dest.writeInt(startNum);
        dest.writeString(rights);
		 
	}

	public static final Parcelable.Creator<Param> CREATOR = new Creator<Param>() {
		@Override
		public Param[] newArray(int size) {
			return null;
		}

		@Override
		public Param createFromParcel(Parcel source) {
			Param p=new Param();
			p.baikeId=source.readString();
			p.baikeName=source.readString();
			p.subject=source.readString();
			p.level=source.readString();
			p.questions=source.readInt();
			p.limit = source.readInt();
			p.open = source.readByte() != 0;
			p.startNum = source.readInt();
            p.rights = source.readString();
			return p;
		}
	};


}
