/*
 * Holds one question record: its text, a media reference, four option texts, an answer, an
 * explanation and several Integer codes. All fifteen fields are set at once through the single
 * constructor and can be read or replaced afterwards through getters and setters. Nothing checks
 * that the values agree with each other.
 */
package com.pelteno.dtmos.model;

public class Question {
    /**
     * The null initialisers have no effect, because the only constructor assigns every field
     * straight afterwards. The numeric fields are Integer, so null is a possible value.
     */
    private Integer id = null;
    private Integer optionType = null;
    private Integer mediaType = null;
    private Integer chapter = null;
    private String questionLabel = null;
    private String question = null;
    private String media = null;
    /**
     * answer is an Integer kept apart from the option strings, and nothing here ties its value to
     * optionA through optionD. Unboxing a null answer to int throws NullPointerException.
     */
    private Integer answer = null;
    private String optionA = null;
    private String optionB = null;
    private String optionC = null;
    private String optionD = null;
    private String explain = null;
    private Integer state = null;
    private Integer subject = null;

    /**
     * Arguments are positional and many share a type, so swapping optionB with optionC, or state
     * with subject, compiles silently; callers must follow the declared order. Because this is the
     * only constructor, Java supplies no no-argument constructor.
     */
    public Question(Integer id, Integer optionType, Integer mediaType, Integer chapter,
                    String questionLabel, String question, String media, Integer answer,
                    String optionA, String optionB, String optionC, String optionD,
                    String explain, Integer state, Integer subject) {
        this.id = id;
        this.optionType = optionType;
        this.mediaType = mediaType;
        this.chapter = chapter;
        this.questionLabel = questionLabel;
        this.question = question;
        this.media = media;
        this.answer = answer;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.explain = explain;
        this.state = state;
        this.subject = subject;
    }

    /**
     * Each setter replaces one field after construction and does not recheck the others.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOptionType() {
        return optionType;
    }

    public void setOptionType(Integer optionType) {
        this.optionType = optionType;
    }

    public Integer getMediaType() {
        return mediaType;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public Integer getChapter() {
        return chapter;
    }

    public void setChapter(Integer chapter) {
        this.chapter = chapter;
    }

    public String getQuestionLabel() {
        return questionLabel;
    }

    public void setQuestionLabel(String questionLabel) {
        this.questionLabel = questionLabel;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public Integer getAnswer() {
        return answer;
    }

    public void setAnswer(Integer answer) {
        this.answer = answer;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getSubject() {
        return subject;
    }

    public void setSubject(Integer subject) {
        this.subject = subject;
    }
}
