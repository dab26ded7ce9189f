/*
 * Holds one level's progress and rules: coin reward, question count, required right answers,
 * per-line count, level number, lock flag and success flag. All seven fields are parcelled,
 * written and read in this order: level, lock, success, coin, questions, rights, line.
 */
package com.yb.xueba.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class TiaoParam implements Parcelable {
	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	/**
	 * 过关奖励
	 */
	private int coin ;
	/**
	 * 题目数目
	 */
	private int questions;

	/**
	 * 每一行
	 */
	private int line;
	/**
	 * 需要答对题数
	 */
	private int rights;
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

	/**
	 * coin has no initializer here, so it is 0 until set, unlike the 5 used by ChengYuParam.
	 */
	public int getCoin() {
		return coin;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public int getQuestions() {
		return questions;
	}

	public void setQuestions(int questions) {
		this.questions = questions;
	}

	public int getRights() {
		return rights;
	}

	public void setRights(int rights) {
		this.rights = rights;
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
		dest.writeInt(level);
		// Booleans become one byte, 1 or 0; createFromParcel treats any nonzero byte as true.
		dest.writeByte((byte) (lock?1:0));
		dest.writeByte((byte) (success?1:0));
		dest.writeInt(coin);
		dest.writeInt(questions);
		dest.writeInt(rights);
		dest.writeInt(line);
		 
	}

	public static final Parcelable.Creator<TiaoParam> CREATOR = new Creator<TiaoParam>() {

		@Override
		public TiaoParam[] newArray(int size) {
			return null;
		}

		@Override
		public TiaoParam createFromParcel(Parcel source) {
			// Starts from a blank instance; every field is then filled from the parcel, so no
			// default survives.
			TiaoParam p=new TiaoParam();
			p.level=source.readInt();
			p.lock=source.readByte()!=0;
			p.success=source.readByte()!=0;
			p.coin=source.readInt();
			p.questions=source.readInt();
			p.rights=source.readInt();
			p.line=source.readInt();
			return p;
		}
	};



}
