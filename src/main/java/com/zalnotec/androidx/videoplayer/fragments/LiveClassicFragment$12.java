package com.zalnotec.androidx.videoplayer.fragments;

import android.view.View;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.text.DateFormat;
import java.util.Collections;
import java.util.TimeZone;

import unnamed.BackgroundTask;
import unnamed.SessionState;

/**
 * Loads the EPG entries for one channel off the UI thread, then fills the info bar with the
 * current, next and following programmes, or shows the empty view instead.
 */
public class LiveClassicFragment$12 extends BackgroundTask<Void, Void> {
  public final LiveClassicFragment fragment;

  public LiveChannelWithEpgModel channelWithEpg = null;
  public final BaseModel val$channel;

  public LiveClassicFragment$12(final LiveClassicFragment this$0, final BaseModel val$liveChannelWithEpgModel) {
    this.fragment = this$0;
    this.val$channel = val$liveChannelWithEpgModel;
  }

  
  @Override
  public Void doInBackground(Void... voids) {
    // The channel may come with or without EPG. Either way the result is a LiveChannelWithEpgModel
    // holding the descriptions read by the channel's EPG id.
    if (LiveTVActivity.isLiveChannelWithEpg(this.val$channel)) {

      // Here the list is set on the caller's own model, so it stays attached to that object after
      // this task.
      channelWithEpg = (LiveChannelWithEpgModel) this.val$channel;
      LiveChannelModel liveChannelModel = channelWithEpg.liveTVModel;
      channelWithEpg.setEpgDes_list(AppDatabase.getInstance(LiveClassicFragment.getActivity(fragment)).getEpgDescriptions(liveChannelModel.getEpg_channel_id(), -1L, -1L));
    }
    else {
      LiveChannelModel liveTVModel = (LiveChannelModel) this.val$channel;
      new StringBuilder().append("setLiveTVInfoBar: liveTVModel").append(liveTVModel.toString());
      channelWithEpg = new LiveChannelWithEpgModel();
      channelWithEpg.setEpgDes_list(AppDatabase.getInstance(LiveClassicFragment.getActivity(fragment)).getEpgDescriptions(liveTVModel.getEpg_channel_id(), -1L, -1L));
    }

    return null;
  }

  @Override
  public void onPostExecute(Void result) {
    super.onPostExecute(result);

    final DateFormat format = LiveClassicFragment.getDateFormat(fragment);
    // The formatter comes from the fragment and its time zone is set again on every run, so times
    // follow the user's time zone preference.
    format.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));

    if (channelWithEpg != null && channelWithEpg.getEpgDes_list() != null
        && channelWithEpg.getEpgDes_list().size() > 0) {
      LiveClassicFragment.getEmptyView(fragment).setVisibility(View.GONE);
      LiveClassicFragment.getContentView(fragment).setVisibility(View.VISIBLE);


      try {
        // Sorting by start time makes the first entry that has not ended the one currently
        // running. If sorting throws, the error is only logged and the list keeps its database
        // order.
        Collections.sort(channelWithEpg.getEpgDes_list(), (s1, s2) -> compareStartTime(s1, s2));
      } catch (Exception e) {
        e.printStackTrace();
      }


      int i = 0;
      boolean isRunningFound = false;

      // The next and following slots start empty, so a slot this channel has no programme for shows
      // nothing of the previously shown channel.
      LiveClassicFragment.getNextTitleView(fragment).setText("");
      LiveClassicFragment.getNextTimeView(fragment).setText("");
      LiveClassicFragment.getNext2TitleView(fragment).setText("");
      LiveClassicFragment.getNext2TimeView(fragment).setText("");

      // Fill the current, next and following programme slots with entries that have not ended yet
      int count = 0;
      for (i = 0; i < channelWithEpg.getEpgDes_list().size(); i++) {
        EPGModelDescription epgDescription = channelWithEpg.getEpgDes_list().get(i);
        // Ended entries are skipped by comparing against the clock at render time, not at load
        // time.
        if (epgDescription.getEnd_time() > System.currentTimeMillis()) {

          if (count == 0) {
            count++;
            LiveClassicFragment.getTitleView(fragment).setText(epgDescription.getProgramme_title());
            LiveClassicFragment.getDescView(fragment).setText(epgDescription.getProgramme_desc());
            LiveClassicFragment.getTimeView(fragment).setText(format.format(epgDescription.getStart_time()) + " - " + format.format(epgDescription.getEnd_time()));
            // The progress bar works in milliseconds. For example, a 20:00–21:00 programme viewed
            // at 20:15 gives max 3,600,000 and progress 900,000.
            long start = epgDescription.getStart_time();
            long duration = epgDescription.getEnd_time() - start;
            long elapsed = System.currentTimeMillis() - start;
            LiveClassicFragment.getProgressBar(fragment).setMax((int) duration);
            LiveClassicFragment.getProgressBar(fragment).setProgress((int) elapsed);
          } else if (count == 1) {
            count++;
            LiveClassicFragment.getNextTitleView(fragment).setText(epgDescription.getProgramme_title());
            LiveClassicFragment.getNextTimeView(fragment).setText(format.format(epgDescription.getStart_time()) + " - " + format.format(epgDescription.getEnd_time()));
          } else if (count == 2) {
            LiveClassicFragment.getNext2TitleView(fragment).setText(epgDescription.getProgramme_title());
            LiveClassicFragment.getNext2TimeView(fragment).setText(format.format(epgDescription.getStart_time()) + " - " + format.format(epgDescription.getEnd_time()));
            // Only three slots exist, so the scan stops once the third one is filled.
            break;
          }

          // This is set for any entry that has not ended, so it stays false only when every entry
          // has already ended.
          isRunningFound = true;

        }
      }

      // Clear the text left over from the previously shown channel before switching to the empty
      // view.
      if (!isRunningFound) {
        LiveClassicFragment.getTitleView(fragment).setText("");
        LiveClassicFragment.getDescView(fragment).setText("");
        LiveClassicFragment.getTimeView(fragment).setText("");
        LiveClassicFragment.getNextTitleView(fragment).setText("");
        LiveClassicFragment.getNextTimeView(fragment).setText("");
        LiveClassicFragment.getNext2TitleView(fragment).setText("");
        LiveClassicFragment.getNext2TimeView(fragment).setText("");

        // The message tells "still loading" apart from "no data found".
        if (SessionState.isEpgLoading) {
          LiveClassicFragment.getEmptyView(fragment).setText(LiveClassicFragment.getActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
        } else {
          LiveClassicFragment.getEmptyView(fragment).setText(LiveClassicFragment.getActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
        }
        LiveClassicFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
        LiveClassicFragment.getContentView(fragment).setVisibility(View.GONE);
        LiveClassicFragment.showNoEpg(fragment);
      }

    } else {
      if (SessionState.isEpgLoading) {
        LiveClassicFragment.getEmptyView(fragment).setText(LiveClassicFragment.getActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
      } else {
        LiveClassicFragment.getEmptyView(fragment).setText(LiveClassicFragment.getActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
      }
      LiveClassicFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
      LiveClassicFragment.getContentView(fragment).setVisibility(View.GONE);
      LiveClassicFragment.showNoEpg(fragment);
    }
  }

  // Entries without a start time (-1) are treated as equal to each other and placed after the rest
  public static int compareStartTime(EPGModelDescription s1, EPGModelDescription s2) {

    if (s1.getStart_time() == -1L || s2.getStart_time() == -1L) {
      return Boolean.compare(s1.getStart_time() == -1L, s2.getStart_time() == -1L);
    }
    return Long.compare(s1.getStart_time(), s2.getStart_time());
  }
}
