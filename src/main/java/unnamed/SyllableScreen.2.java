/*
 * Builds a curve from each syllable label to a tip point on an actor. updateConstraints first
 * places tipPoint from the actor's bounds. Then, for each of the first buttonCount labels, it
 * writes that label's stored position and one computed control point into the label's own anchor
 * list. It hands a three-point array to the matching spline in constraintGroups. The flipped flag
 * sets the curve direction: label to tip normally, tip to label when set. The actor, positions,
 * anchor lists and splines must all be filled before updateConstraints runs, because it only reads
 * and rewrites them.
 */
package unnamed;

/**
 * Per-label geometry is kept in parallel structures indexed by label: syllableLabels[i],
 * baseXs[i], baseYs[i], the i-th anchor list and constraintGroups.get(i) all belong to the same
 * label.
 */
public final class SyllableScreen extends BaseScreen
{
	public BillingInterface audioManager2;
	public LabelButton[] syllableLabels;
	public IconButton capButton;
	public TweenAnimator animator;
	public ActorNode actor;
	/**
	 * Number of labels updateConstraints walks. It must not exceed the length of syllableLabels or
	 * the size of constraintGroups, since both are indexed up to buttonCount-1 without a check.
	 */
	public int buttonCount;
	/**
	 * False builds curves label, control, tip; true builds them tip, control, label and uses a
	 * different control-point rule.
	 */
	public boolean flipped;
	
	/**
	 * Y coordinate where label i's curve starts (normal) or ends (flipped); 20 slots, one per
	 * possible label.
	 */
	public final float baseYs[];
	/**
	 * X coordinate paired with baseYs at the same index.
	 */
	public final float baseXs[];

	/**
	 * Spline i receives label i's control points on every updateConstraints call, so it must
	 * already hold at least buttonCount entries.
	 */
	public final ObjectArray<CurveSpline<PathPoint>> constraintGroups;
	/**
	 * The first twenty lists serve labels 0 to 19 in this order: anchorPairs0 to anchorPairs9,
	 * abcCache, actionPoolB, actionPoolC, anchorPairs13 to anchorPairs16, actionPoolD,
	 * anchorPairs18, anchorPairs19. Each list used must already hold two PathPoints, because
	 * get(0) and get(1) are overwritten in place and not added.
	 */
	public final ObjectArray<PathPoint> anchorPairs0, anchorPairs1, anchorPairs2, anchorPairs3, anchorPairs4, anchorPairs5, anchorPairs6, anchorPairs7, anchorPairs8, anchorPairs9, abcCache, actionPoolB, actionPoolC, anchorPairs13, anchorPairs14, anchorPairs15, anchorPairs16, actionPoolD, anchorPairs18, anchorPairs19, actionPoolE;
	/**
	 * A single instance whose coordinates are rewritten at the start of every updateConstraints
	 * call, and the same object is placed in every curve's control array.
	 */
	public final PathPoint tipPoint;
	public final MainScreen mainScreen;
	public final AdsController sceneController;
	
	/**
	 * Same arguments as the level menu passes to the built SyllableScreen; keeps the game and ads.
	 * The arrays and the tip point start empty, as in the built class, whose create() fills them.
	 */
	public SyllableScreen(MainScreen app, AdsController navigator, BillingInterface activity) {
		// Twenty slots each, matching the twenty label branches in updateConstraints.
		baseXs=new float[20];
		baseYs=new float[20];
		constraintGroups=new ObjectArray<>();
		// Created empty here, so any call to updateConstraints before they are filled fails on
		// get(0).
		anchorPairs0=new ObjectArray<>(); anchorPairs1=new ObjectArray<>(); anchorPairs2=new ObjectArray<>(); anchorPairs3=new ObjectArray<>(); anchorPairs4=new ObjectArray<>();
		anchorPairs5=new ObjectArray<>(); anchorPairs6=new ObjectArray<>(); anchorPairs7=new ObjectArray<>(); anchorPairs8=new ObjectArray<>(); anchorPairs9=new ObjectArray<>();
		abcCache=new ObjectArray<>(); actionPoolB=new ObjectArray<>(); actionPoolC=new ObjectArray<>(); anchorPairs13=new ObjectArray<>(); anchorPairs14=new ObjectArray<>();
		anchorPairs15=new ObjectArray<>(); anchorPairs16=new ObjectArray<>(); actionPoolD=new ObjectArray<>(); anchorPairs18=new ObjectArray<>(); anchorPairs19=new ObjectArray<>();
		actionPoolE=new ObjectArray<>();
		tipPoint=new PathPoint();
		this.mainScreen=app;
		this.sceneController=navigator;
	}
	
	@Override
	public final void updateConstraints() {
		// point on the actor that every curve starts or ends at
		if(mainScreen.alternateActor) {
			// Tip is a fixed fraction of the actor's box. Example: an actor at x=100 with width
			// 200 gives 100+200*0.51 = 202 here, or 100+200*0.44 = 188 in the other branch.
			tipPoint.x=actor.getX()+actor.getWidth()*0.51f;
			tipPoint.y=actor.getY()+actor.getHeight()*0.355f;
		} else {
			tipPoint.x=actor.getX()+actor.getWidth()*0.44f;
			tipPoint.y=actor.getY()+actor.getHeight()*0.255f;
		}
		
		// Fields are copied into locals once so both loops read a consistent set for this call.
		final boolean f = flipped;
		final ObjectArray<PathPoint> an1=anchorPairs0, an2=anchorPairs1, an3=anchorPairs2, an4=anchorPairs3, an5=anchorPairs4, an6=anchorPairs5, an7=anchorPairs6, an8=anchorPairs7, an9=anchorPairs8, an10=anchorPairs9, an11=abcCache, an12=actionPoolB, an13=actionPoolC, an14=anchorPairs13, an15=anchorPairs14, an16=anchorPairs15, an17=anchorPairs16, an18=actionPoolD, an19=anchorPairs18, an20=anchorPairs19, an21=actionPoolE;
		
		final ObjectArray<CurveSpline<PathPoint>> test=constraintGroups;
		final float get[]=baseYs,x[]=baseXs;
		final LabelButton syllables[]=syllableLabels;
		final PathPoint tip=tipPoint;
		final int len=buttonCount;
		// A single branch is chosen per call, so all curves share one direction.
		if(!f) {
		// curve: label position, control point, tip point
		for(int i=0;i<len;i++) {
			final LabelButton button=syllables[i];
			// Reapplied to every processed label on every call, in both branches.
			button.setOrigin(1);
			
			// Only one of the twenty index tests matches per pass, and only indices 0 to 19 have
			// one, matching the 20-slot position arrays.
			if(i==0){
				// Point 0 is the curve's start at the label's stored position.
				an1.get(0).x=x[0];
				an1.get(0).y=get[0];
				
				// The control point sits 50 units to the right of the tip. Example: tip.x = 188
				// gives a control x of 238.
				an1.get(1).x=tip.x+50f;
				// The control y is offset 100 from the first list's start point, which the i==0
				// branch has already written on this pass.
				an1.get(1).y=an1.get(0).y+100f;
				
				// A fresh three-element array is built on each call, ordered label, control, tip,
				// so the curve runs from the label toward the actor.
				test.get(i).setControlPoints(new PathPoint[]{an1.get(0),an1.get(1),tip});
			}
			
			if(i==1){
				an2.get(0).x=x[1];
				an2.get(0).y=get[1];
				
				an2.get(1).x=tip.x+50f;
				an2.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an2.get(0),an2.get(1),tip});
			}
			
			if(i==2){
				an3.get(0).x=x[2];
				an3.get(0).y=get[2];
				
				an3.get(1).x=tip.x+50f;
				an3.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an3.get(0),an3.get(1),tip});
			}
			
			if(i==3){
				an4.get(0).x=x[3];
				an4.get(0).y=get[3];
				
				an4.get(1).x=tip.x+50f;
				an4.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an4.get(0),an4.get(1),tip});
			}
			
			if(i==4){
				an5.get(0).x=x[4];
				an5.get(0).y=get[4];
				
				an5.get(1).x=tip.x+50f;
				an5.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an5.get(0),an5.get(1),tip});
			}
			
			if(i==5){
				an6.get(0).x=x[5];
				an6.get(0).y=get[5];
				
				an6.get(1).x=tip.x+50f;
				an6.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an6.get(0),an6.get(1),tip});
			}
			
			if(i==6){
				an7.get(0).x=x[6];
				an7.get(0).y=get[6];
				
				an7.get(1).x=tip.x+50f;
				an7.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an7.get(0),an7.get(1),tip});
			}
			
			if(i==7){
				an8.get(0).x=x[7];
				an8.get(0).y=get[7];
				
				an8.get(1).x=tip.x+50f;
				an8.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an8.get(0),an8.get(1),tip});
			}
			
			if(i==8){
				an9.get(0).x=x[8];
				an9.get(0).y=get[8];
				
				an9.get(1).x=tip.x+50f;
				an9.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an9.get(0),an9.get(1),tip});
			}
			
			if(i==9){
				an10.get(0).x=x[9];
				an10.get(0).y=get[9];
				
				an10.get(1).x=tip.x+50f;
				an10.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an10.get(0),an10.get(1),tip});
			}
			
			if(i==10){
				an11.get(0).x=x[10];
				an11.get(0).y=get[10];
				
				an11.get(1).x=tip.x+50f;
				an11.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an11.get(0),an11.get(1),tip});
			}
			
			if(i==11){
				an12.get(0).x=x[11];
				an12.get(0).y=get[11];
				
				an12.get(1).x=tip.x+50f;
				an12.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an12.get(0),an12.get(1),tip});
			}
			
			if(i==12){
				an13.get(0).x=x[12];
				an13.get(0).y=get[12];
				
				an13.get(1).x=tip.x+50f;
				an13.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an13.get(0),an13.get(1),tip});
			}
			
			if(i==13){
				an14.get(0).x=x[13];
				an14.get(0).y=get[13];
				
				an14.get(1).x=tip.x+50f;
				an14.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an14.get(0),an14.get(1),tip});
			}	
			if(i==14){
				an15.get(0).x=x[14];
				an15.get(0).y=get[14];
				
				an15.get(1).x=tip.x+50f;
				an15.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an15.get(0),an15.get(1),tip});
			}
			if(i==15){
				an16.get(0).x=x[15];
				an16.get(0).y=get[15];
				
				an16.get(1).x=tip.x+50f;
				an16.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an16.get(0),an16.get(1),tip});
			}
			
			if(i==16){
				an17.get(0).x=x[16];
				an17.get(0).y=get[16];
				
				an17.get(1).x=tip.x+50f;
				an17.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an17.get(0),an17.get(1),tip});
			}
			if(i==17){
				an18.get(0).x=x[17];
				an18.get(0).y=get[17];
				
				an18.get(1).x=tip.x+50f;
				an18.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an18.get(0),an18.get(1),tip});
			}	
			if(i==18){
				an19.get(0).x=x[18];
				an19.get(0).y=get[18];
				
				an19.get(1).x=tip.x+50f;
				an19.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an19.get(0),an19.get(1),tip});
			}
			if(i==19){
				an20.get(0).x=x[19];
				an20.get(0).y=get[19];
				
				an20.get(1).x=tip.x+50f;
				an20.get(1).y=an1.get(0).y+100f;
				
				test.get(i).setControlPoints(new PathPoint[]{an20.get(0),an20.get(1),tip});
			}
		}
		}else{
			// flipped: curve runs from the tip point to the label position
			
			for(int i=0;i<len;i++) {
				final LabelButton button=syllables[i];
				button.setOrigin(1);
				
				if(i==0){
					// In the flipped case point 1 holds the label position and becomes the curve's
					// end, the reverse of the normal branch.
					an1.get(1).x=x[0];
					an1.get(1).y=get[0];
					
					// The control point is derived from both ends: 30 left of the label and 40
					// less than the tip in y. Example: label x = 300 and tip.y = 150 give control
					// (270, 110).
					an1.get(0).x=an1.get(1).x-30;
					an1.get(0).y=tip.y-40;
					
					// The tip comes first here, so the spline runs tip, control, label. The same
					// shared tipPoint object is used again, as in the normal branch.
					test.get(i).setControlPoints(new PathPoint[]{tip,an1.get(0),an1.get(1)});
				}
				
				if(i==1){
					an2.get(1).x=x[1];
					an2.get(1).y=get[1];
					
					an2.get(0).x=an2.get(1).x-30;
					an2.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an2.get(0),an2.get(1)});
				}
				
				if(i==2){
					an3.get(1).x=x[2];
					an3.get(1).y=get[2];
					
					an3.get(0).x=an3.get(1).x-30;
					an3.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an3.get(0),an3.get(1)});
				}
				
				if(i==3){
					an4.get(1).x=x[3];
					an4.get(1).y=get[3];
					
					an4.get(0).x=an4.get(1).x-30;
					an4.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an4.get(0),an4.get(1)});
				}
				
				if(i==4){
					an5.get(1).x=x[4];
					an5.get(1).y=get[4];
					
					an5.get(0).x=an5.get(1).x-30;
					an5.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an5.get(0),an5.get(1)});
				}
				
				if(i==5){
					an6.get(1).x=x[5];
					an6.get(1).y=get[5];
					
					an6.get(0).x=an6.get(1).x-30;
					an6.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an6.get(0),an6.get(1)});
				}
				
				if(i==6){
					an7.get(1).x=x[6];
					an7.get(1).y=get[6];
					
					an7.get(0).x=an7.get(1).x-30;
					an7.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an7.get(0),an7.get(1)});
				}
				
				if(i==7){
					an8.get(1).x=x[7];
					an8.get(1).y=get[7];
					
					an8.get(0).x=an8.get(1).x-30;
					an8.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an8.get(0),an8.get(1)});
				}
				
				if(i==8){
					an9.get(1).x=x[8];
					an9.get(1).y=get[8];
					
					an9.get(0).x=an9.get(1).x-30;
					an9.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an9.get(0),an9.get(1)});
				}
				
				if(i==9){
					an10.get(1).x=x[9];
					an10.get(1).y=get[9];
					
					an10.get(0).x=an10.get(1).x-30;
					an10.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an10.get(0),an10.get(1)});
				}
				
				if(i==10){
					an11.get(1).x=x[10];
					an11.get(1).y=get[10];
					
					an11.get(0).x=an11.get(1).x-30;
					an11.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an11.get(0),an11.get(1)});
				}
				
				if(i==11){
					an12.get(1).x=x[11];
					an12.get(1).y=get[11];
					
					an12.get(0).x=an12.get(1).x-30;
					an12.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an12.get(0),an12.get(1)});
				}
				
				if(i==12){
					an13.get(1).x=x[12];
					an13.get(1).y=get[12];
					
					an13.get(0).x=an13.get(1).x-30;
					an13.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an13.get(0),an13.get(1)});
				}
				
				if(i==13){
					an14.get(1).x=x[13];
					an14.get(1).y=get[13];
					
					an14.get(0).x=an14.get(1).x-30;
					an14.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an14.get(0),an14.get(1)});
				}
				
				if(i==14){
					an15.get(1).x=x[14];
					an15.get(1).y=get[14];
					
					an15.get(0).x=an15.get(1).x-30;
					an15.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an15.get(0),an15.get(1)});
				}
				if(i==15){
					an16.get(1).x=x[15];
					an16.get(1).y=get[15];
					
					an16.get(0).x=an16.get(1).x-30;
					an16.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an16.get(0),an16.get(1)});
				}
				if(i==16){
					an17.get(1).x=x[16];
					an17.get(1).y=get[16];
					
					an17.get(0).x=an17.get(1).x-30;
					an17.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an17.get(0),an17.get(1)});
				}
				if(i==17){
					an18.get(1).x=x[17];
					an18.get(1).y=get[17];
					
					an18.get(0).x=an18.get(1).x-30;
					an18.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an18.get(0),an18.get(1)});
				}
				if(i==18){
					an19.get(1).x=x[18];
					an19.get(1).y=get[18];
					
					an19.get(0).x=an19.get(1).x-30;
					an19.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an19.get(0),an19.get(1)});
				}
				if(i==19){
					an20.get(1).x=x[19];
					an20.get(1).y=get[19];
					
					an20.get(0).x=an20.get(1).x-30;
					an20.get(0).y=tip.y-40;
					
					test.get(i).setControlPoints(new PathPoint[]{tip,an20.get(0),an20.get(1)});
				}
			}
			
		}
		
	}
	
}
