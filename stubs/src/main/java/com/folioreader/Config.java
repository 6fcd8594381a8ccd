// Stand-in for FolioReader's Config (com.folioreader): how the reader turns pages.
package com.folioreader;

public class Config {
    public enum AllowedDirection {
        ONLY_VERTICAL, ONLY_HORIZONTAL, VERTICAL_AND_HORIZONTAL
    }

    private AllowedDirection allowedDirection = AllowedDirection.ONLY_VERTICAL;

    public AllowedDirection getAllowedDirection() {
        return allowedDirection;
    }

    public void setAllowedDirection(AllowedDirection allowedDirection) {
        this.allowedDirection = allowedDirection;
    }
}
