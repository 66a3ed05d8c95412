/*
 * Task that adds itself to a shared collection when it is built. When run, it passes its tag and
 * arguments to the sink and then posts a follow-up dispatch, even if the sink throws. When flag D2
 * is on and the sink is a yu3, g() hands a StartTask to js3.f instead of using the default.
 */
package unnamed;

public final class LoggedTask extends l0 {
  public final pt3 request;
  
  public final ou3 sink;
  
  public final String tag;
  
  public final String[] arguments;
  
  public LoggedTask(pt3 request, ou3 sink, String tag, final String[] arguments) {
    super(3);
    this.request = request;
    this.sink = sink;
    this.tag = tag;
    this.arguments = arguments;
    rl7.B.z.q.add(this);
  }
  
  @Override
  public final void e() {
    try {
      this.sink.i(this.tag, this.arguments);
      return;
    } finally {
      DispatchTask2 command = new DispatchTask2(11, this);
      zj7.l.post(command);
    } 
  }
  
  @Override
  public final tl0 g() {
    q63 flag = d73.D2;
    boolean enabled = (Boolean) sv2.e.c.a(flag);
    if (enabled) {
      final ou3 currentSink = this.sink;
      if (currentSink instanceof yu3) {
        StartTask command = new StartTask(1, this);
        return js3.f.K(command);
      } 
    } 
    return super.g();
  }
}
