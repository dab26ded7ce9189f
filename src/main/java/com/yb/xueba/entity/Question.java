/*
 * Models one multiple-choice question: text, four options, the right answer, an analysis text with
 * its flag, category and subject ids, and a wrongSelect string. Fields are public and also have
 * getters and setters, so both styles of access reach the same state. The object crosses a Parcel
 * through writeToParcel and CREATOR. These two must stay in step field for field, because every
 * value is a string and a shifted read would land silently in the wrong field.
 */
package com.yb.xueba.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The string constants are the column names that AnswerActivity reads from the questions table.
 */
public final class Question implements Parcelable {
    public static final String QUESTION_NAME = "questionName";
    public static final String ANSWER_A = "answerA";
    public static final String ANSWER_B = "answerB";
    public static final String ANSWER_C = "answerC";
    public static final String ANSWER_D = "answerD";
    public static final String RIGHT = "right";
    public static final String ANALYTIC = "analytic";
    public static final String ANALYTIC_FLAG = "analyticFlag";
    public static final String CATE_ID = "cateId";
    public static final String SUBJECT_ID = "subjectId";


    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getAnswerA() {
        return answerA;
    }

    public void setAnswerA(String answerA) {
        this.answerA = answerA;
    }

    public String getAnswerB() {
        return answerB;
    }

    public void setAnswerB(String answerB) {
        this.answerB = answerB;
    }

    public String getAnswerC() {
        return answerC;
    }

    public void setAnswerC(String answerC) {
        this.answerC = answerC;
    }

    public String getAnswerD() {
        return answerD;
    }

    public void setAnswerD(String answerD) {
        this.answerD = answerD;
    }


    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getAnalyticFlag() {
        return analyticFlag;
    }

    public void setAnalyticFlag(String analyticFlag) {
        this.analyticFlag = analyticFlag;
    }

    public String getAnalytic() {
        return analytic;
    }

    public void setAnalytic(String analytic) {
        this.analytic = analytic;
    }

    /**
     * Paired with setWrongSelect further down; both act on the public wrongSelect field.
     */
    public String getWrongSelect() {
        return wrongSelect;
    }



    /**
     * Overrides Object.toString without the annotation and returns only the question text, which
     * is null if never set.
     */
    public String toString() {
        return questionName;

    }

    public void setWrongSelect(String mWrongSelect) {
        this.wrongSelect = mWrongSelect;
    }

    public String cateId;

    public String answerA;

    public String answerB;

    public String answerC;

    public String answerD;
    /**
     * These defaults apply only to objects built with new; CREATOR overwrites both with whatever
     * was written, including null.
     */
    public String analyticFlag = "0";

    public String analytic = "";

    public String questionName;

    public String right;
    public String subjectId;
   public String wrongSelect;



     /**
      * Returns 0 because no file descriptors are written.
      */
     @Override
    public int describeContents() { return 0; }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cateId is never written, so it is null after a round trip. Reads must follow this exact
        // order.
        dest.writeString(subjectId);
        // questionName follows subjectId. Swapping two writes without swapping the matching reads
        // would put each string in the wrong field, since nothing checks which value is which.
        dest.writeString(questionName);
        dest.writeString(answerA);
        dest.writeString(answerB);
        dest.writeString(answerC);
        dest.writeString(answerD);
        dest.writeString(right);
        dest.writeString(analyticFlag);
        dest.writeString(analytic);
        dest.writeString(wrongSelect);

    }

    public static final Parcelable.Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question[] newArray(int size) {
            return null;
        }

        @Override
        public Question createFromParcel(Parcel source) {
            // A new Question starts with the field defaults, but each readString below replaces
            // them, in the exact order writeToParcel used.
            Question p=new Question();
            p.subjectId=source.readString();
            p.questionName=source.readString();
            p.answerA=source.readString();
            p.answerB=source.readString();
            p.answerC=source.readString();
            p.answerD=source.readString();
            p.right=source.readString();
            p.analyticFlag=source.readString();
            p.analytic=source.readString();
            p.wrongSelect=source.readString();

            return p;
        }
    };

}
