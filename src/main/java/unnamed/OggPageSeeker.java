/*
 * Finds byte positions for a target granule through a state machine driven by repeated
 * readSeekPosition calls. When the first page size cannot be trusted, the first call records the
 * input position and jumps near the end. The reader then walks pages to the end-of-stream flag to
 * learn totalGranules and returns the recorded position. startSeek sets a target and resets the
 * bounds; later calls bisect and interpolate between lowPosition and highPosition, returning bytes
 * to seek to, then scan forward page by page.
 */
package unnamed;

import java.io.EOFException;

/**
 * Finds seek positions in an Ogg stream by searching its pages for a target granule position.
 */
public final class OggPageSeeker implements SeekMap2 {

  public long lowGranule;
  public long highGranule;
  public long positionBeforeSeekToEnd;
  public long targetGranule;
  public long lowPosition;
  public long highPosition;
  public final OggStreamDecoder dataSource;
  public final long startPosition;
  public final long endPosition;
  /**
   * Holds one of the STATE constants below; readSeekPosition advances it and startSeek sets it to
   * STATE_SEEK.
   */
  public int state;
  public long totalGranules;
  public final PageReader pageReader;

  public OggPageSeeker(
      OggStreamDecoder dataSource,
      long startPosition,
      long endPosition,
      long firstPayloadPageSize,
      long firstPayloadPageGranulePosition,
      boolean canTrustFirstPageSize) {
    ArgumentChecks.checkArgument(startPosition >= 0L && endPosition > startPosition);
    this.dataSource = dataSource;
    this.startPosition = startPosition;
    this.endPosition = endPosition;
    // The total comes from the first payload page only when that page spans the whole range or is
    // trusted; otherwise the last page must be read first.
    if (firstPayloadPageSize != endPosition - startPosition && !canTrustFirstPageSize) {
      state = STATE_SAVE_INPUT_POSITION;
    } else {
      this.totalGranules = firstPayloadPageGranulePosition;
      state = STATE_IDLE;
    }
    pageReader = new PageReader();
  }

  @Override
  public final void startSeek(long granule) {
    // Clamps to [0, totalGranules - 1]: with 1000 granules, a request for 5000 becomes 999; with
    // totalGranules 0 the result is 0.
    long lastGranule = totalGranules + -1L;
    String deviceInfo = MediaUtil.deviceInfo;
    targetGranule = Math.max(0L, Math.min(granule, lastGranule));
    state = STATE_SEEK;
    // Each seek restarts the bounds at the whole stream, granules 0 to totalGranules.
    lowPosition = startPosition;
    highPosition = endPosition;
    lowGranule = 0L;
    highGranule = totalGranules;
  }

  @Override
  public final long readSeekPosition(MediaInput input) throws EOFException, MediaParseException {
    int state = this.state;
    long endPosition = this.endPosition;
    PageReader pageReader = this.pageReader;
    if (state != STATE_SAVE_INPUT_POSITION) {
      if (state != STATE_READ_LAST_PAGE) {
        if (state != STATE_SEEK) {
          if (state != STATE_SKIP) {
            // Any other state, such as STATE_IDLE, returns -1 without reading.
            return -1L;
          }
        } else {
          long low = lowPosition;
          long high = highPosition;
          long nextPosition;
          // Bounds that have met end the bisection; -1 falls through to the forward scan.
          if (low == high) {
            nextPosition = -1L;
          } else {
            long currentPosition = input.getPosition();
            // If no page is found before high, the search retries from lowPosition; if the input
            // is already there, parsing fails.
            if (!pageReader.skipToPage(input, high)) {
              nextPosition = lowPosition;
              if (nextPosition == currentPosition) {
                ParserErrors.fail("No ogg page can be found.");
                return 0L;
              }
            } else {
              pageReader.readPage(input, false);
              input.resetPeekPosition();
              long target = targetGranule;
              long pageGranule = pageReader.granulePosition;
              long granuleDistance = target - pageGranule;
              int pageSize = pageReader.headerSize + pageReader.bodySize;
              // Close enough to the target: finish by skipping forward page by page.
              if (granuleDistance >= 0L && granuleDistance < 72000L) {
                nextPosition = -1L;
              } else {
                // A page past the target lowers the upper bound to where this search began; a page
                // before it raises the lower bound past this page.
                if (granuleDistance < 0L) {
                  highPosition = currentPosition;
                  highGranule = pageGranule;
                } else {
                  lowPosition = input.getPosition() + pageSize;
                  lowGranule = pageGranule;
                }
                long newHigh = highPosition;
                nextPosition = lowPosition;
                long range = newHigh - nextPosition;
                // With under 100000 bytes left the range collapses, so this call returns
                // lowPosition and the next one switches to scanning.
                if (range < 100000L) {
                  highPosition = nextPosition;
                } else {
                  long pageSizeLong = pageSize;
                  // Steps back two pages when the page overshot the target and one otherwise.
                  // Example: a 400000-granule distance over a 1000000-granule span and an
                  // 800000-byte range gives 320000 bytes past that offset, clamped to
                  // [lowPosition, highPosition - 1].
                  long pagesBack = granuleDistance <= 0L ? 2L : 1L;
                  long offsetPosition = input.getPosition() - pageSizeLong * pagesBack;
                  // Interpolate the byte position of the target granule within the current range.
                  long estimate = granuleDistance * range / (highGranule - lowGranule) + offsetPosition;
                  String deviceInfo = MediaUtil.deviceInfo;
                  nextPosition = Math.max(nextPosition, Math.min(estimate, newHigh + -1L));
                }
              }
            }
          }
          if (nextPosition != -1L) {
            return nextPosition;
          }
          this.state = STATE_SKIP;
        }
        while (true) {
          // Reads page after page; the first page ending past the target resets the peek position,
          // sets the idle state and returns -(lowGranule + 2), built from the last page before it.
          pageReader.skipToPage(input, -1L);
          pageReader.readPage(input, false);
          if (pageReader.granulePosition > targetGranule) {
            input.resetPeekPosition();
            this.state = STATE_IDLE;
            return -(lowGranule + 2L);
          }
          input.skipFully(pageReader.headerSize + pageReader.bodySize);
          lowPosition = input.getPosition();
          lowGranule = pageReader.granulePosition;
        }
      }
    } else {
      long position = positionBeforeSeekToEnd = input.getPosition();
      this.state = STATE_READ_LAST_PAGE;
      // Jump close to the end of the stream to look for the last page.
      long lastPageSearchStart = -65307L + endPosition;
      // If the current position is already within that distance of the end, no jump is returned
      // and the last page is read from here.
      if (lastPageSearchStart > position) {
        return lastPageSearchStart;
      }
    }
    pageReader.type = 0;
    pageReader.granulePosition = 0L;
    pageReader.segmentCount = 0;
    pageReader.headerSize = 0;
    pageReader.bodySize = 0;
    // If no page is found from here, an EOFException is thrown.
    if (!pageReader.skipToPage(input, -1L)) {
      throw new EOFException();
    }
    pageReader.readPage(input, false);
    input.skipFully(pageReader.headerSize + pageReader.bodySize);
    long totalGranules = pageReader.granulePosition;
    // Walk the remaining pages up to the end-of-stream page to find the last granule position.
    while ((pageReader.type & 4) != 4
        && pageReader.skipToPage(input, -1L)
        && input.getPosition() < endPosition
        && pageReader.readPage(input, true)) {
      int pageSize = pageReader.headerSize + pageReader.bodySize;
      try {
        input.skipFully(pageSize);
      } catch (EOFException e) {
        break;
      }
      totalGranules = pageReader.granulePosition;
    }
    this.totalGranules = totalGranules;
    this.state = STATE_IDLE;
    // Returns the position saved before the jump so the caller goes back there, now with
    // totalGranules known and the state idle.
    return positionBeforeSeekToEnd;
  }

  @Override
  public final SeekIndex createSeekMap() {
    // Zero total granules yields no seek index.
    if (totalGranules != 0L) {
      return new OggSeekIndex(this);
    }
    return null;
  }

  private static final int STATE_SAVE_INPUT_POSITION = 0;
  private static final int STATE_READ_LAST_PAGE = 1;
  private static final int STATE_SEEK = 2;
  private static final int STATE_SKIP = 3;
  private static final int STATE_IDLE = 4;

}
