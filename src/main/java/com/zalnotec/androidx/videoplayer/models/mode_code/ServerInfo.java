package com.zalnotec.androidx.videoplayer.models.mode_code;

/** The server of each section of a code login; a missing section is not part of the account. */
public class ServerInfo {
    private Movie movie;
    private Show show;
    private Section livetv;

    public Movie getMovie() {
        return movie;
    }

    public Show getShow() {
        return show;
    }

    public Section getLivetv() {
        return livetv;
    }

    /**
     * One section's server: its type ("Xtream" for an Xtream-codes API, else a playlist), whether
     * it is active, its URL (m3url) and credentials.
     */
    public static class Section {
        private String type;
        private boolean status;
        private String m3url;
        private String username;
        private String passowrd;

        public String getType() {
            return type;
        }

        public boolean getStatus() {
            return status;
        }

        public String getM3url() {
            return m3url;
        }

        public String getUsername() {
            return username;
        }

        public String getPassowrd() {
            return passowrd;
        }
    }
}
