/*
 * Holds one server's set of endpoint addresses, parsed from JSON by Gson through the
 * @SerializedName keys or assembled in code through the nested Builder. The Builder keeps its own
 * copy of each value, and build() passes them into a new instance through the static setters,
 * which take the target object as their first argument. Most getters return the stored value as it
 * is. Two getters normalise it: the id getter turns null into "", and the URL getter removes one
 * trailing slash. toString() writes the object back out as JSON using the same keys.
 */
package com.zalnotec.androidx.videoplayer.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DnsModel {
    /**
     * Gson matches JSON keys to fields through these annotation strings, not the field names, so a
     * field can be renamed safely but changing a string changes which key it reads and writes.
     */
    @SerializedName("auth_dns")
    private String mAuthDns;
    @SerializedName("catchup_dns")
    private String mCatchupDns;
    @SerializedName("dns_id")
    private String mDnsId;
    @SerializedName("dns_title")
    private String mDnsTitle;
    @SerializedName("epg_dns")
    private String mEpgDns;
    @SerializedName("live_dns")
    private String mLiveDns;
    @SerializedName("main_dns")
    private String mMainDns;
    @SerializedName("movie_dns")
    private String mMovieDns;
    @SerializedName("series_dns")
    private String mSeriesDns;
    @SerializedName("sport_guide_dns")
    private String mSportGuideDns;
    @SerializedName("url")
    private String mUrl;

    public String getAuthDns() {
        return mAuthDns;
    }

    public String getCatchupDns() {
        return mCatchupDns;
    }

    /**
     * This is the only getter that replaces null, here with "", so callers can compare or
     * concatenate the id without a null check; the other getters can return null.
     */
    public String getDnsID() {
        if(mDnsId==null){
            return "";
        }
        return mDnsId;
    }

    public String getDnsTitle() {
        return mDnsTitle;
    }

    public String getEpgDns() {
        return mEpgDns;
    }

    public String getLiveDns() {
        return mLiveDns;
    }

    public String getMainDns() {
        return mMainDns;
    }

    public String getMovieDns() {
        return mMovieDns;
    }

    public String getSeriesDns() {
        return mSeriesDns;
    }

    public String getSportGuideDns() {
        return mSportGuideDns;
    }

    public String getmUrl() {
        return removeLastTrailingSlash(mUrl);
    }

    /**
     * This instance setter and the static setUrl both write the same field, so whichever runs last
     * decides the value.
     */
    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    /**
     * The static setters take the target instance as a parameter so that Builder.build() can fill
     * the private fields; passing a null instance throws a NullPointerException.
     */
    public static void setAuthDns(DnsModel dns, String authDns) {
        dns.mAuthDns = authDns;
    }

    private String removeLastTrailingSlash(String str) {
        // The empty check must come first, because charAt(length - 1) on "" would throw
        // StringIndexOutOfBoundsException; null and "" are returned unchanged.
        if (str != null && !str.isEmpty()) {
            if (Character.toString(str.charAt(str.length() - 1)).equalsIgnoreCase("/")) {
                return str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    public static void setLiveDns(DnsModel dns, String liveDns) {
        dns.mLiveDns = liveDns;
    }


    public static void setMainDns(DnsModel dns, String mainDns) {
        dns.mMainDns = mainDns;
    }

    public static void setDnsTitle(DnsModel dns, String dnsTitle) {
        dns.mDnsTitle = dnsTitle;
    }

    public static void setDnsId(DnsModel dns, String dnsId) {
        dns.mDnsId = dnsId;
    }

    public static void setEpgDns(DnsModel dns, String epgDns) {
        dns.mEpgDns = epgDns;
    }

    public static void setCatchupDns(DnsModel dns, String catchupDns) {
        dns.mCatchupDns = catchupDns;
    }

    public static void setUrl(DnsModel dns, String url) {
        dns.mUrl = url;
    }

    public static void setSportGuideDns(DnsModel dns, String sportDns) {
        dns.mSportGuideDns = sportDns;
    }

    public static void setMovieDns(DnsModel dns, String movieDns) {
        dns.mMovieDns = movieDns;
    }

    public static void setSeriesDns(DnsModel dns, String seriesDns) {
        dns.mSeriesDns = seriesDns;
    }

    @Override
    public String toString() {
        // Gson serialises the raw fields under their @SerializedName keys and, with default
        // settings, leaves out fields that are null.
        return new Gson().toJson(this);
    }


    /**
     * Values set on the Builder stay there until build() copies them, and any value never set
     * stays null in the result.
     */
    public static class Builder {
        private String mStrAuthDns;
        private String mStrCatchupDns;
        private String mStrDnsTitle;
        private String mStrDnsID;
        private String mStrEpgDns;
        private String mStrLiveDns;
        private String mStrMainDns;
        private String mStrMovieDns;
        private String mStrSeriesDns;
        private String mStrSportGuideDns;

        private String mStrUrl;

        /**
         * Each call makes a new, separate DnsModel from the Builder's current values, so one
         * Builder can produce several objects; a later with* call does not change objects already
         * built.
         */
        public DnsModel build() {
            DnsModel dns = new DnsModel();

            DnsModel.setAuthDns(dns, this.mStrAuthDns);
            DnsModel.setCatchupDns(dns, this.mStrCatchupDns);
            DnsModel.setDnsTitle(dns, this.mStrDnsTitle);
            DnsModel.setDnsId(dns, this.mStrDnsID);

            DnsModel.setEpgDns(dns, this.mStrEpgDns);
            DnsModel.setLiveDns(dns, this.mStrLiveDns);
            DnsModel.setMainDns(dns, this.mStrMainDns);

            DnsModel.setMovieDns(dns, this.mStrMovieDns);
            DnsModel.setSeriesDns(dns, this.mStrSeriesDns);
            DnsModel.setSportGuideDns(dns, this.mStrSportGuideDns);

            DnsModel.setUrl(dns, this.mStrUrl);

            return dns;
        }

        /**
         * Each with* method stores one value and returns the same Builder so calls can be chained;
         * calling one twice keeps only the last value.
         */
        public Builder withAuthDns(String authDns) {
            this.mStrAuthDns = authDns;
            return this;
        }

        public Builder withCatchupDns(String catchup_dns) {
            this.mStrCatchupDns = catchup_dns;
            return this;
        }

        public Builder withDnsID(String dnsId) {
            this.mStrDnsID = dnsId;
            return this;
        }

        public Builder withDnsTitle(String dnsTitle) {
            this.mStrDnsTitle = dnsTitle;
            return this;
        }

        public Builder withEpgDns(String epgDns) {
            this.mStrEpgDns = epgDns;
            return this;
        }

        public Builder withLiveDns(String liveDns) {
            this.mStrLiveDns = liveDns;
            return this;
        }

        public Builder withMainDns(String mainDns) {
            this.mStrMainDns = mainDns;
            return this;
        }

        public Builder withMovieDns(String movieDns) {
            this.mStrMovieDns = movieDns;
            return this;
        }

        public Builder withSeriesDns(String seriesDns) {
            this.mStrSeriesDns = seriesDns;
            return this;
        }

        public Builder withSportGuideDns(String sportGuideDns) {
            this.mStrSportGuideDns = sportGuideDns;
            return this;
        }

        public Builder withUrl(String Url) {
            this.mStrUrl = Url;
            return this;
        }
    }
}
