package com.yb.xueba.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The string constants equal the field names without the trailing 1.
 */
public final class Question implements Parcelable {
    public static final String questionName = "questionName";
    public static final String answerA = "answerA";
    public static final String answerB = "answerB";
    public static final String answerC = "answerC";
    public static final String answerD = "answerD";
    public static final String right = "right";
    public static final String analytic = "analytic";
    public static final String analyticFlag = "analyticFlag";
    public static final String cateId = "cateId";
    public static final String subjectId = "subjectId";


    /**
     * Each getter and setter uses the matching public field, so direct writes to the field are
     * seen here too.
     */
    public String getCateId1() {
        return cateId1;
    }

    public void setCateId1(String cateId1) {
        this.cateId1 = cateId1;
    }

    public String getSubjectId1() {
        return subjectId1;
    }

    public void setSubjectId1(String subjectId1) {
        this.subjectId1 = subjectId1;
    }

    public String getQuestionName1() {
        return questionName1;
    }

    public void setQuestionName1(String questionName) {
        this.questionName1 = questionName;
    }

    public String getAnswerA1() {
        return answerA1;
    }

    public void setAnswerA1(String answerA) {
        this.answerA1 = answerA;
    }

    public String getAnswerB1() {
        return answerB1;
    }

    public void setAnswerB1(String answerB) {
        this.answerB1 = answerB;
    }

    public String getAnswerC1() {
        return answerC1;
    }

    public void setAnswerC1(String answerC) {
        this.answerC1 = answerC;
    }

    public String getAnswerD1() {
        return answerD1;
    }

    public void setAnswerD1(String answerD) {
        this.answerD1 = answerD;
    }


    public String getRight1() {
        return right1;
    }

    public void setRight1(String right) {
        this.right1 = right;
    }

    public String getAnalyticFlag1() {
        return analyticFlag1;
    }

    public void setAnalyticFlag1(String analyticFlag) {
        this.analyticFlag1 = analyticFlag;
    }

    public String getAnalytic1() {
        return analytic1;
    }

    public void setAnalytic1(String analytic) {
        this.analytic1 = analytic;
    }

    public String getWrongSelect() {
        return wrongSelect;
    }



    /**
     * Returns null when no question name is set.
     */
    public String toString() {
        return questionName1;

    }

    public void setWrongSelect(String mWrongSelect) {
        this.wrongSelect = mWrongSelect;
    }

    public String cateId1;

    public String answerA1;

    public String answerB1;

    public String answerC1;

    public String answerD1;
    /**
     * These defaults only hold for objects built directly, because createFromParcel overwrites
     * both with whatever was written.
     */
    public String analyticFlag1 = "0";

    public String analytic1 = "";

    public String questionName1;

    public String right1;
    public String subjectId1;
   public String wrongSelect;



     @Override
    public int describeContents() { return 0; }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cateId1 is never written, so it is null after a round trip. Reads must follow this exact
        // order.
        dest.writeString(subjectId1);
        dest.writeString(questionName1);
        dest.writeString(answerA1);
        dest.writeString(answerB1);
        dest.writeString(answerC1);
        dest.writeString(answerD1);
        dest.writeString(right1);
        dest.writeString(analyticFlag1);
        dest.writeString(analytic1);
        dest.writeString(wrongSelect);

    }

    public static final Parcelable.Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question[] newArray(int size) {
            return null;
        }

        @Override
        public Question createFromParcel(Parcel source) {
            Question p=new Question();
            p.subjectId1=source.readString();
            p.questionName1=source.readString();
            p.answerA1=source.readString();
            p.answerB1=source.readString();
            p.answerC1=source.readString();
            p.answerD1=source.readString();
            p.right1=source.readString();
            p.analyticFlag1=source.readString();
            p.analytic1=source.readString();
            p.wrongSelect=source.readString();

            return p;
        }
    };

}
