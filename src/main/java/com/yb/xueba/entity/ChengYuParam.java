/*
 * Holds one puzzle entry: its answer, meaning, source, key choices, image resource id and progress
 * state (level, lock, success, coin reward). Only the progress state crosses a Parcel.
 * writeToParcel and CREATOR move level, lock, success and coin, in that order. On the receiving
 * side the text fields, keys and image are left at their defaults.
 */
package com.yb.xueba.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChengYuParam implements Parcelable {

	/**
	 * 答案
	 */
	private String answer;
	/**
	 * 释义
	 */
	private String infor;

	/**
	 * 来源
	 */
	private String from;

	/**
	 * 过关奖励
	 */
	private int coin = 5;

	/**
	 * 答题状态
	 */
	private boolean success;
	/**
	 * 等级
	 */
	private int level;
	/**
	 * 是否锁定
	 */
	private boolean lock;


	private String[] keys;

	/**
	 * Key strings for answer, infor, from and keys; no method in this class reads them.
	 */
	public static final String ANSWER = "answer";

	public static final String INFOR = "infor";

	public static final String FROM = "from";

	public static final String KEY = "key";

	private int image;

	public int getImage(){
		return image;
	}

	public void setImage(int image){
		this.image = image;
	}

	public String[] getKeys() {
		return keys;
	}

	public void setKeys(String[] keys) {
		this.keys = keys;
	}
	@Override
	public String toString() {
		// Joins meaning and source with three newlines, e.g. infor "x" and from "y" give
		// "x\n\n\ny"; a null field prints as "null".
		String str = this.infor + "\n\n\n" + this.from;
		return str;

	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getInfor() {
		return infor;
	}

	public void setInfor(String infor) {
		this.infor = infor;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public int getCoin() {
		return coin;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean islock() {
		return lock;
	}

	public void setlock(boolean lock) {
		this.lock = lock;
	}


	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans take one byte each, and createFromParcel must read the four values in this same
		// order.
		dest.writeInt(level);
		dest.writeByte((byte) (lock?1:0));
		dest.writeByte((byte) (success?1:0));
		dest.writeInt(coin);
		 
	}

	public static final Parcelable.Creator<ChengYuParam> CREATOR = new Creator<ChengYuParam>() {

		@Override
		public ChengYuParam[] newArray(int size) {
			return null;
		}

		@Override
		public ChengYuParam createFromParcel(Parcel source) {
			ChengYuParam p=new ChengYuParam();
			p.level=source.readInt();
			p.lock=source.readByte()!=0;
			p.success=source.readByte()!=0;
			p.coin=source.readInt();
 
			return p;
		}
	};



}
