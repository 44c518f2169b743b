package com.meldalio.oneapp.service.data.entities.service.details;

import java.io.Serializable;

/**
 * The loyalty status of a product: its level (name as a string resource id, and icon), the next
 * level's name and the points.
 */
public class JuvoStatusContainer implements Serializable {

    private Level name;
    private Integer levelName;
    private Integer nextLevelName;
    private Points points;
    /** The service whose status this is; the status screen asks that service's history. */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Level getName() {
        return name;
    }

    public Integer getLevelName() {
        return levelName;
    }

    public Integer getNextLevelName() {
        return nextLevelName;
    }

    public Points getPoints() {
        return points;
    }

    /** A loyalty level and its icon. */
    public enum Level {
        BRONZE, SILVER, GOLD;

        public int getImageResId() {
            return android.R.drawable.star_on;
        }
    }

    /** The points collected, and those missing to the next level. */
    public static class Points implements Serializable {
        private Integer creditScore;
        private Float pointToNextLevel;
        private Float currentLevelPointPercentage;

        public Integer getCreditScore() {
            return creditScore;
        }

        public Float getPointToNextLevel() {
            return pointToNextLevel != null ? pointToNextLevel : 0f;
        }

        public Float getCurrentLevelPointPercentage() {
            return currentLevelPointPercentage != null ? currentLevelPointPercentage : 0f;
        }
    }
}
