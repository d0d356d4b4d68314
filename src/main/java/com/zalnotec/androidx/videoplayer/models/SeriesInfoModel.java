/*
 * Gson fills a seasons list and an episode map keyed by season number. getSeasons and getEpisodes
 * turn a missing list or key into an empty list, so callers can iterate without null checks. The
 * nested Seasons and Episodes types can also cross Android Parcels; each writes its fields in a
 * fixed order that its CREATOR reads back in that same order. Episodes flattens its nested info
 * object into three getters that return null when info is absent.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A series' seasons and episodes as the provider's get_series_info answers them (read with Gson):
 * "seasons" and "episodes" by season number.
 */
public class SeriesInfoModel {

    /**
     * Null when the JSON has no seasons array; read it through getSeasons.
     */
    private List<Seasons> seasons;
    /**
     * Keyed by the season number as text, exactly as the JSON object's keys are written.
     */
    private Map<String, List<Episodes>> episodes;

    /**
     * A missing list yields a fresh empty list on each call, so adding to that list changes
     * nothing stored; a present list is returned itself.
     */
    public List<Seasons> getSeasons() {
        return seasons != null ? seasons : new ArrayList<>();
    }

    /** The episodes of a season number, none when the provider lists none. */
    public List<Episodes> getEpisodes(String season) {
        // Two null cases both end in an empty list: no episode map at all, or no key matching the
        // text. For a map with keys "1" and "2", getEpisodes("3") and getEpisodes("01") both
        // return an empty list.
        List<Episodes> list = episodes != null ? episodes.get(season) : null;
        return list != null ? list : new ArrayList<>();
    }

    public static class Seasons extends BaseModel {
        private String season_number;
        private String name;
        private String cover;
        private String overview;

        public String getSeason_number() {
            return season_number;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getOverview() {
            return overview;
        }

        public static final Creator<Seasons> CREATOR = new Creator<Seasons>() {
            @Override
            public Seasons createFromParcel(Parcel in) {
                // Reads the four strings in the same order writeToParcel writes them; reordering
                // one side without the other swaps fields on the receiving end.
                Seasons season = new Seasons();
                season.season_number = in.readString();
                season.name = in.readString();
                season.cover = in.readString();
                season.overview = in.readString();
                return season;
            }

            @Override
            public Seasons[] newArray(int size) {
                return new Seasons[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(season_number);
            dest.writeString(name);
            dest.writeString(cover);
            dest.writeString(overview);
        }
    }

    /**
     * One episode; "info" holds its image and plot. The id of its series and watched are set by the
     * detail screen, watched from the episode history.
     */
    public static class Episodes extends BaseModel {
        private String id;
        private String series_id;
        private String episode_num;
        private String title;
        private String container_extension;
        private String season;
        private String direct_source;
        private Info info;
        /**
         * Defaults to false and, unlike most fields here, has a setter; it survives a Parcel as
         * one byte.
         */
        private boolean watched;

        /**
         * Nested "info" object; its fields have no getters of their own and are read through the
         * Episodes accessors below.
         */
        public static class Info {
            private String movie_image;
            private String plot;
            private String duration;
        }

        public String getId() {
            return id;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getEpisode_num() {
            return episode_num;
        }

        public String getTitle() {
            return title;
        }

        public String getContainer_extension() {
            return container_extension;
        }

        public String getSeason() {
            return season;
        }

        public String getDirect_source() {
            return direct_source;
        }

        public String getMovie_image() {
            return info != null ? info.movie_image : null;
        }

        public String getPlot() {
            return info != null ? info.plot : null;
        }

        public String getDuration() {
            return info != null ? info.duration : null;
        }

        public boolean isWatched() {
            return watched;
        }

        public void setWatched(boolean watched) {
            this.watched = watched;
        }

        public static final Creator<Episodes> CREATOR = new Creator<Episodes>() {
            @Override
            public Episodes createFromParcel(Parcel in) {
                Episodes episode = new Episodes();
                episode.id = in.readString();
                episode.series_id = in.readString();
                episode.episode_num = in.readString();
                episode.title = in.readString();
                episode.container_extension = in.readString();
                episode.season = in.readString();
                episode.direct_source = in.readString();
                // Always creates an Info, so an episode that had none before parcelling comes back
                // with an Info whose three fields are null; the getters return null either way.
                episode.info = new Info();
                episode.info.movie_image = in.readString();
                episode.info.plot = in.readString();
                episode.info.duration = in.readString();
                // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
                episode.watched = in.readByte() != 0;
                return episode;
            }

            @Override
            public Episodes[] newArray(int size) {
                return new Episodes[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(series_id);
            dest.writeString(episode_num);
            dest.writeString(title);
            dest.writeString(container_extension);
            dest.writeString(season);
            dest.writeString(direct_source);
            // Writes through the null-safe getters, so a missing info object becomes three null
            // strings rather than a crash, and the field count stays fixed for createFromParcel.
            dest.writeString(getMovie_image());
            dest.writeString(getPlot());
            dest.writeString(getDuration());
            dest.writeByte((byte) (watched ? 1 : 0));
        }
    }
}
