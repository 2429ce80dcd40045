package com.velvotro.KBG;

/**
 * One rung of the quiz points ladder: the points a question wins, how they show, the answer given there and
 * whether the player has reached it.
 */
public class PointsModel {
    private final String winPoint;
    private final String winPointView;
    private String answer;
    private boolean reached;

    public PointsModel(String winPoint, String winPointView, String answer, boolean reached) {
        this.winPoint = winPoint;
        this.winPointView = winPointView;
        this.answer = answer;
        this.reached = reached;
    }

    public String getWinPoint() {
        return winPoint;
    }

    public String getWinPointView() {
        return winPointView;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isReached() {
        return reached;
    }

    public void setReached(String answer) {
        this.answer = answer;
        this.reached = true;
    }
}
