/*
 * Timed subtitle built from a node tree plus style, region and image tables. The constructor
 * flattens the tree's event times into a sorted array that the index queries use. cuesAt asks the
 * tree for the images and per-region text active at a time, then turns them into Media3 cues,
 * decoding Base64 bitmaps and tidying whitespace in the text.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class WebvttSubtitle implements TimedSubtitle {
   public final Map styles;
   public final HashMap regions;
   public final HashMap images;
   public final SubtitleNode root;
   public final long[] eventTimes;

   public WebvttSubtitle(SubtitleNode root, HashMap styles, HashMap regions, HashMap images) {
      this.root = root;
      this.regions = regions;
      this.images = images;
      this.styles = Collections.unmodifiableMap(styles);
      TreeSet eventTimeSet = new TreeSet();
      int i = 0;
      // The TreeSet sorts and removes duplicate times, so a time shared by several nodes appears
      // once in eventTimes.
      root.collectEventTimes(eventTimeSet, false);
      long[] eventTimesUs = new long[eventTimeSet.size()];
      Iterator iterator = eventTimeSet.iterator();
      while (iterator.hasNext()) {
         eventTimesUs[i] = (Long) iterator.next();
         i++;
      }
      this.eventTimes = eventTimesUs;
   }

   @Override
   public final int eventCount() {
      return this.eventTimes.length;
   }

   @Override
   public final long eventTimeAt(int index) {
      return this.eventTimes[index];
   }

   @Override
   public final int nextEventIndex(long timeUs) {
      // With both flags false this finds the first time strictly after timeUs, e.g. for times 0,
      // 1000 and 2000 a timeUs of 1000 gives 2, while 2500 gives 3, reported as -1.
      int index = Util.binarySearchCeil(this.eventTimes, timeUs, false, false);
      return index < this.eventTimes.length ? index : -1;
   }

   @Override
   public final List cuesAt(long timeUs) {
      TreeMap regionOutputs = new TreeMap();
      ArrayList imageOutputs = new ArrayList();
      // Images are collected as (region id, image id) pairs and text as one Cue.Builder per region
      // id, and styles are then applied to that text.
      this.root.collectImages(timeUs, this.root.regionId, imageOutputs);
      this.root.collectText(timeUs, false, this.root.regionId, regionOutputs);
      this.root.applyStyles(timeUs, this.styles, this.regions, this.root.regionId, regionOutputs);
      List cues = new ArrayList();
      Iterator imageIterator = imageOutputs.iterator();

      while(imageIterator.hasNext()) {
         Pair entry = (Pair)imageIterator.next();
         String encodedBitmap = (String)this.images.get(entry.second);
         // An image id with no entry in images yields no cue; a missing region throws through
         // checkNotNull.
         if (encodedBitmap != null) {
            byte[] bitmapData = Base64.decode(encodedBitmap, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
            SubtitleRegion region = (SubtitleRegion)Assertions.checkNotNull((SubtitleRegion)this.regions.get(entry.first));
            // Bitmap cues use a fractional line and a start position anchor, with width and height
            // taken from the region.
            cues.add(new Cue.Builder().setBitmap(bitmap).setPosition(region.position).setPositionAnchor(0).setLine(region.line, 0).setLineAnchor(region.lineAnchor).setSize(region.width).setBitmapHeight(region.height).setVerticalType(region.verticalType).build());
         }
      }

      Iterator regionIterator = regionOutputs.entrySet().iterator();

      while(regionIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)regionIterator.next();
         SubtitleRegion region = (SubtitleRegion)Assertions.checkNotNull((SubtitleRegion)this.regions.get(entry.getKey()));
         Cue.Builder regionOutputCue = (Cue.Builder)entry.getValue();
         SpannableStringBuilder cueText = (SpannableStringBuilder)Assertions.checkNotNull(regionOutputCue.getText());

         // Text covered by each RemovableSpan is deleted first, so the spaces around it take part
         // in the cleanup below.
         for (RemovableSpan span : cueText.getSpans(0, cueText.length(), RemovableSpan.class)) {
            cueText.replace(cueText.getSpanStart(span), cueText.getSpanEnd(span), "");
         }

         // collapse runs of spaces into one
         int nextWsNlIndex;
         int index;
         // Deletes all but the last space of each run, starting at the first space, so the loop
         // index then sits on the space that remains.
         for(index = 0; index < cueText.length(); ++index) {
            if (cueText.charAt(index) == ' ') {
               nextWsNlIndex = index + 1;

               while(nextWsNlIndex < cueText.length() && cueText.charAt(nextWsNlIndex) == ' ') {
                  ++nextWsNlIndex;
               }

               int wsLen = nextWsNlIndex - (index + 1);
               if (wsLen > 0) {
                  cueText.delete(index, index + wsLen);
               }
            }
         }

         // The trims below then drop a leading space, a space after and before each newline, a
         // trailing space and a trailing newline, e.g. "  a   b \n c " ends as "a b\nc".
         if (cueText.length() > 0 && cueText.charAt(0) == ' ') {
            cueText.delete(0, 1);
         }

         for(index = 0; index < cueText.length() - 1; ++index) {
            if (cueText.charAt(index) == '\n') {
               nextWsNlIndex = index + 1;
               if (cueText.charAt(nextWsNlIndex) == ' ') {
                  cueText.delete(nextWsNlIndex, index + 2);
               }
            }
         }

         if (cueText.length() > 0 && cueText.charAt(cueText.length() - 1) == ' ') {
            cueText.delete(cueText.length() - 1, cueText.length());
         }

         for(index = 0; index < cueText.length() - 1; ++index) {
            if (cueText.charAt(index) == ' ') {
               nextWsNlIndex = index + 1;
               if (cueText.charAt(nextWsNlIndex) == '\n') {
                  cueText.delete(index, nextWsNlIndex);
               }
            }
         }

         if (cueText.length() > 0 && cueText.charAt(cueText.length() - 1) == '\n') {
            cueText.delete(cueText.length() - 1, cueText.length());
         }

         // Region layout is applied last, replacing any line, position or size values already set
         // on the builder.
         regionOutputCue.setLine(region.line, region.lineType);
         regionOutputCue.setLineAnchor(region.lineAnchor);
         regionOutputCue.setPosition(region.position);
         regionOutputCue.setSize(region.width);
         regionOutputCue.setTextSize(region.textSize, region.textSizeType);
         regionOutputCue.setVerticalType(region.verticalType);
         // Text cues follow all image cues and come in region id order, since regionOutputs is a
         // TreeMap.
         cues.add(regionOutputCue.build());
      }

      return cues;
   }
}
