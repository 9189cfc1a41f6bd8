/*
 * Binds search results into list rows that show a cleaned title, a like count, a duration, a size
 * in megabytes and a round thumbnail, and wires each row's play, favorite and download buttons.
 * onCreateViewHolder inflates a row, and its ViewHolder finds the views, loads the shared rotation
 * animation and decides whether the download button shows. onBindViewHolder then fills that row
 * from the Result at its position. The adapter field currentPosition marks the one playing row and
 * outlives view recycling, so binding restores the pause icon and spin from it. Playback and
 * downloads go through the hosting MainActivity, and favorites are read and written through DataDB
 * under the id-plus-duration key.
 */
package com.tellevik.descargarmusica.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.callbacks.ActionCallback;
import app.callbacks.ConfirmDialogListener;
import app.callbacks.InterstitialClickListener;
import app.callbacks.NeutralDialogListener;
import app.callbacks.SoundcloudSearchListener;

import com.tellevik.descargarmusica.MainActivity;
import com.tellevik.descargarmusica.R;
import com.tellevik.descargarmusica.model.Result;
import com.tellevik.descargarmusica.utils.DataDB;
import com.tellevik.descargarmusica.utils.SharedPrefsUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * The context given to the constructor must be a MainActivity, because the play and download
 * handlers cast it to call playSong, stopMediaPlayer, getPoints and savePoints; any other context
 * throws ClassCastException on the first click.
 */
public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> 
{

	/**
	 * Read by position in every bind, so its size decides getItemCount and its order decides which
	 * Result each row shows.
	 */
	private List<Result> result;
	private Context context;
	/**
	 * Adapter position of the row currently in the playing state, or -1 when no row is; only the
	 * play/pause handler changes it, and onBindViewHolder reads it to choose the icon and
	 * animation.
	 */
	public int currentPosition=-1;
	
	/**
	 * One animation shared by every row; each ViewHolder constructor reloads it, and RecyclerView
	 * always creates a holder before binding it, so it is set by the time onBindViewHolder starts
	 * or clears it.
	 */
	private Animation rotation;
	
	
	public AdapterSearch(Context context, List<Result> result) 
	{
		this.context=context;
		this.result=result;
	}
	
	// Removes blocked words and common video-title noise from the title
	private String clearTitle(String judul) 
	{
	    // Each entry is removed in array order from the running result.
	    String judul_baru=judul;
	    // The list holds the blocked words, then title noise such as channel tags, years and
	    // brackets; matching is case-sensitive, so casing variants are listed separately, and
	    // repeated entries only find nothing the second time.
	    String[]badword={"&#39;","3some","4some","amcik","anal","analingus","analplay","anal-play","androsodomy","andskota",
				"anilingus","anus","arschloch","arse","arsehole","ass","asses","asshole","asslick","assplay","ass-playauto-eroticism",
				"autofellatio","autopederasty","b!+ch","b!tch","b00b","b17ch","b1tch","ballgag","ball-gag","bareback","barebacking",
				"bastard","bdsm","beastilaity","bestiality","bi+ch","bi7ch","bitch","blowjob","blow-job","blowjobs","boiolas","bollock","bondage","boner","boob","boobies","boobs","breasts","buceta",
				"bugger","buggery","bukake","bukakke","bulldyke","bull-dyke","bulldykes","bull-dykes","butt",
				"butt-pirate","buttplug","butt-plug","buttplugs","butt-plugs","butts","c0ck","cabron","cameltoe","cameltoes","cawk","cazzo","chick","chicks","chink","clit","clitoris","clits","cock","coprophagy","coprophilia",
				"cornhole","cornholes","corpophilia","corpophilic","creampie","cream-pie","creamypie","cum","cumming","cumpic","cumshot","cumshots","cunilingus","cunnilingus","cunt","d4mn",
				"deepthroat","defecated","defecating","defecation","dick","dicks","dike","dildo","dildoes","dildos","dirsa","doggystyle",
				"douche","douches","douching","dyke","dykes","dziwka","ejackulate","ekrem","ekto","enculer",
				"enema","enemas","erection","erections","erotic","erotica","facesit","facesitting",
				"facial","facials","faen","fag","fags","fanculo","fanny","fart","farted","farting","fcuk","feces","felch","felcher","felching","fellatio","fetish",
				"fetishes","ficken","fisting","flikker","footjob","foreskin","fotze","foursome","fuck","fuk","futkretzn","fux0r","gag","gangbang",
				"gang-bang","gay","genital","genitalia","genitals","gloryhole","glory-hole","gloryholes","glory-holes","gook",
				"groupsex","gspot","g-spot","guiena","h0r","h4x0r","handjob","hand-job","hardcore","helvete","hoer","homosexual","honkey","hore","horny","huevon","incest",
				"intercourse","interracial","jackass","jackoff","jizz","kankerkinky","klootzak","knulle","kraut","kuksuger","kurac","kurwa","kusi","kyrpa","l3i+ch",
				"l3itch","labia","labial","lesbian","lesbians","lesbo","lolita","lolitas","mamhoon","masochism","masochist","masochistic","masturbat","masturbate","masturbation",
				"mibun","mofo","monkleigh" ,"motherfisher" ,"mouliewop","muff","muie","mulkku","muschi","naked","nazis","necrophilia","nepesaurio","nigga","nigger","niggers",
				"nipple","nipples","nude","nudes","nudity","nutsack","nympho","nymphomania","nymphomaniac",
				"orgasm","orgasms","orgies","orgy","orospu","p0rn","paska","pecker","pederast","pederasty",
				"pedophilia","pedophiliac","pee","peeing","penetration","penetrations","penis","perse","pervert","perverted","perverts","phuck","picka","pierdol","pillu","pimmel",
				"pimpis","piss","pizda","poontsee","poop","porn","pr0n","precum","preteen","prick","pricks","prostitute","prostituted","prostitutes",
				"prostituting","pusse","pussies","pussy","pussylips","pussys","qahbeh","queef","queer","queers","qweef","rape","raped","rapes",
				"rapist","rautenberg","rimjob","sadism","sadist","scat","schaffer","scheiss","schlampe",
				"schmuck","screw","scrotum","semen","sex","sh!t","sharmuta","sharmute","shemale","shipal","shit","shiz","sixtynine","sixty-nine","skribz","skurwysyn","slut","sluts","slutty","smut",
				"sodomize","sodomy","softcore","spank","spanked","spanking","sperm","sphencter","spic","spierdalaj","squirt","squirted","squirting","strapon","strap-on","submissive",
				"suck","sucked","sucking","suck-off","sucks","teets","teez","testicle","testicles","threesome","tit",
				"tits","titt","titties","titty","tittys","tranny","transsexual","transvestite","twat","twats","twaty","twink","upskirt","urinated","urinating",
				"urination","vagina","vaginas","vibrator","vittu","vulva","w00se","wank","wanking","watersports",
				"whoar","whore","whores","wtf","xrated","x-rated","zabourah","crackz","crack","nude","naked","xxx","porn","warez","no cd","nocd","sexy","sex","sexy","gay",
				"school","hate","shit","nazi","masturbation","sucks","breas","hitler","fags","fag","babes","babe","erotic","dildo","suicide","topless","pussy","racist","nigger",
				"lesbian","hardcore","orgy","sex","porn","bokep","memek","ngentot","lesbi","gay","nude","fuck","3gp","peter vollan","martha quellin","rt osbertine","sekolah menengah shan tao","hjgrenby","henry james grenby",
				"bugil","cerita seru","seks","cerita panas","cerita dewasa","hentai","xxx","setubuh","senggama","17tahun","17 tahun","nipples","incest","jebanje","lucah","ngewe","mesum","vagina",
				"mujeres","x-girl","lancap","bogel","xes","lau xanh","telanjang","akka","pemerkosaan","hot girl","toket","birahi","bangla","choda","sabul","hot video","bikini","chudai","cipki","togel","malam pertama","malam pengantin","cerita hot",
				"tukar pasangan","tukar istri","adult","ngecrot","kontol","maria ozawa","tanpa busana","desnuda","topless","nude","kelamin","hubungan intim","tetek","tits","kripalu","kripalu",
				"3some","4some","amcik","anal","analingus","analplay","anal-play","androsodomy","andskota",
				"anilingus","anus","arschloch","arse","arsehole","ass","asses","asshole","asslick","assplay","ass-playauto-eroticism",
				"autofellatio","autopederasty","b!+ch","b!tch","b00b","b17ch","b1tch","ballgag","ball-gag","bareback","barebacking",
				"bastard","bdsm","beastilaity","bestiality","bi+ch","bi7ch","bitch","blowjob","blow-job","blowjobs","boiolas","bollock","bondage","boner","boob","boobies","boobs","breasts","buceta",
				"bugger","buggery","bukake","bukakke","bulldyke","bull-dyke","bulldykes","bull-dykes","butt",
				"butt-pirate","buttplug","butt-plug","buttplugs","butt-plugs","butts","c0ck","cabron","cameltoe","cameltoes","cawk","cazzo","chick","chicks","chink","clit","clitoris","clits","cock","coprophagy","coprophilia",
				"cornhole","cornholes","corpophilia","corpophilic","creampie","cream-pie","creamypie","cum","cumming","cumpic","cumshot","cumshots","cunilingus","cunnilingus","cunt","d4mn",
				"deepthroat","defecated","defecating","defecation","dick","dicks","dike","dildo","dildoes","dildos","dirsa","doggystyle",
				"douche","douches","douching","dyke","dykes","dziwka","ejackulate","ekrem","ekto","enculer",
				"enema","enemas","erection","erections","erotic","erotica","facesit","facesitting",
				"facial","facials","faen","fag","fags","fanculo","fanny","fart","farted","farting","fcuk","feces","felch","felcher","felching","fellatio","fetish",
				"fetishes","ficken","fisting","flikker","footjob","foreskin","fotze","foursome","fuck","fuk","futkretzn","fux0r","gag","gangbang",
				"gang-bang","gay","genital","genitalia","genitals","gloryhole","glory-hole","gloryholes","glory-holes","gook",
				"groupsex","gspot","g-spot","guiena","h0r","h4x0r","handjob","hand-job","hardcore","helvete","hoer","homosexual","honkey","hore","horny","huevon","incest",
				"intercourse","interracial","jackass","jackoff","jizz","kankerkinky","klootzak","knulle","kraut","kuksuger","kurac","kurwa","kusi","kyrpa","l3i+ch",
				"l3itch","labia","labial","lesbian","lesbians","lesbo","lolita","lolitas","mamhoon","masochism","masochist","masochistic","masturbat","masturbate","masturbation",
				"mibun","mofo","monkleigh" ,"motherfisher" ,"mouliewop","muff","muie","mulkku","muschi","naked","nazis","necrophilia","nepesaurio","nigga","nigger","niggers",
				"nipple","nipples","nude","nudes","nudity","nutsack","nympho","nymphomania","nymphomaniac",
				"orgasm","orgasms","orgies","orgy","orospu","p0rn","paska","pecker","pederast","pederasty",
				"pedophilia","pedophiliac","pee","peeing","penetration","penetrations","penis","perse","pervert","perverted","perverts","phuck","picka","pierdol","pillu","pimmel",
				"pimpis","piss","pizda","poontsee","poop","porn","pr0n","precum","preteen","prick","pricks","prostitute","prostituted","prostitutes",
				"prostituting","pusse","pussies","pussy","pussylips","pussys","qahbeh","queef","queer","queers","qweef","rape","raped","rapes",
				"rapist","rautenberg","rimjob","sadism","sadist","scat","schaffer","scheiss","schlampe",
				"schmuck","screw","scrotum","semen","sex","sh!t","sharmuta","sharmute","shemale","shipal","shit","shiz","sixtynine","sixty-nine","skribz","skurwysyn","slut","sluts","slutty","smut",
				"sodomize","sodomy","softcore","spank","spanked","spanking","sperm","sphencter","spic","spierdalaj","squirt","squirted","squirting","strapon","strap-on","submissive",
				"suck","sucked","sucking","suck-off","sucks","teets","teez","testicle","testicles","threesome","tit",
				"tits","titt","titties","titty","tittys","tranny","transsexual","transvestite","twat","twats","twaty","twink","upskirt","urinated","urinating",
				"urination","vagina","vaginas","vibrator","vittu","vulva","w00se","wank","wanking","watersports",
				"whoar","whore","whores","wtf","xrated","x-rated","zabourah","crackz","crack","nude","naked","xxx","porn","warez","no cd","nocd","sexy","sex","sexy","gay",
				"school","hate","shit","nazi","masturbation","sucks","breas","hitler","fags","fag","babes","babe","erotic","dildo","suicide","topless","pussy","racist","nigger",
				"lesbian","hardcore","orgy","sex","porn","bokep","memek","ngentot","lesbi","gay","nude","fuck","3gp","peter vollan","martha quellin","rt osbertine","sekolah menengah shan tao","hjgrenby","henry james grenby",
				"bugil","cerita seru","seks","cerita panas","cerita dewasa","hentai","xxx","setubuh","senggama","17tahun","17 tahun","nipples","incest","jebanje","lucah","ngewe","mesum","vagina",
				"mujeres","x-girl","lancap","bogel","xes","lau xanh","telanjang","akka","pemerkosaan","hot girl","toket","birahi","bangla","choda","sabul","hot video","bikini","chudai","cipki","togel","malam pertama","malam pengantin","cerita hot",
				"tukar pasangan","tukar istri","adult","ngecrot","kontol","maria ozawa","tanpa busana","desnuda","topless","nude","kelamin","hubungan intim","tetek","tits","kripalu","kripalu","XXX","Jukebox","JUKEBOX","Juke box","Movie","VEVO","Vevo","vevo","Video","VIDEO","lyrics" ,"Lyrics","Version","Lyrics","Music","Official","Audio","Studio","Youtube","Official","FULL HD","Lirik","Full","Live","2010","2011","2012","2013","2014","2015","2016","2017","2018","2019","2020","2021","(",")","[","]"};
	    // The bound is fixed at 1019, not taken from badword.length, so the array must hold at
	    // least that many entries, and any entry past index 1018 is never applied.
	    for(int i =0;i<1019;i+=1){
	    	// String.replace is literal and matches inside longer words, so an entry cuts that
	    	// part out of any word containing it; the leftover spaces are not trimmed, so "Song
	    	// (Official Video)" ends as "Song  ".
	    	judul_baru=judul_baru.replace(badword[i], "");
	    }
		return judul_baru;
	}
	
	/**
	 * Shortens a count to one decimal place with a power-of-thousand suffix once it reaches 1000,
	 * and writes smaller counts in full with grouping.
	 */
	private String prettyCount(Number number) 
	{
	    char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
	    long numValue = number.longValue();
	    // The digit count minus one; for 0 the log is negative infinity and the cast gives
	    // Integer.MIN_VALUE, and for a negative number it is NaN, which casts to 0, so both take
	    // the plain branch.
	    int value = (int) Math.floor(Math.log10(numValue));
	    // Each step of three digits picks the next suffix, so 45,600 has value 4 and base 1,
	    // giving 'k'.
	    int base = value / 3;
	    // Requiring value >= 3 means base is at least 1, so the blank suffix at index 0 is never
	    // used, and counts beyond the 'E' range fall through to full formatting.
	    if (value >= 3 && base < suffix.length) 
	    {
	        // 45,600 / 10^3 = 45.6, giving "45.6k"; 1,234,567 / 10^6 gives "1.2M".
	        return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix[base];
	    } else {
	        return new DecimalFormat("#,##0").format(numValue);
	    }
	}
	

	@Override
	public int getItemCount()
	{
		return result.size();
	}
	
	@Override
	@SuppressLint("SetTextI18n")
	public void onBindViewHolder(final ViewHolder holder, final int position) 
	{
		// A fresh DataDB per bind, captured by the favorite listener below so clicks use the same
		// controller.
		final DataDB controller = new DataDB(context);
		// The row view is tagged with its Result so code holding only the view can reach the item.
		holder.itemView.setTag(result.get(position));
		final Result favorite = result.get(position);

		// The favorites key is the id plus the duration, added as numbers. An id of 123 with
		// duration 245000 gives "245123".
		final String favoriteId=(favorite.getId()+favorite.getDuration()+"").toLowerCase();
		final String title=favorite.getTitle();
		final String duration=favorite.getDuration()+"";
		final String stream=favorite.getStream();
		final String thumb=favorite.getImage();
		final String size=prettyCount(favorite.getSize());
		// These text fields carry raw values in the row; the download handler reads the stream URL
		// and the cleaned title back from them, so they must be set here before any download
		// click.
		holder.id.setText(String.valueOf(favorite.getId()));
		holder.title.setText(clearTitle(title));
		holder.stream.setText(stream);
		holder.thumb.setText(thumb);
		holder.milis.setText(String.valueOf(favorite.getDuration()));
		holder.liker.setText(String.valueOf(favorite.getLike()));
		final String like=prettyCount(favorite.getLike());
		holder.like.setText(like);
		final long time=favorite.getDuration();
		// Tag 1 means the button shows play, and tag 2 means it shows pause. It is set here to
		// match the icon, because a recycled view may still hold the other tag.
		holder.PlayPause.setTag(1);
		// Recycled views keep their old icon and animation, so both branches set them explicitly
		// to match currentPosition.
		if(currentPosition == position)
		{
			holder.PlayPause.setImageResource(R.drawable.ic_pause_bulat);
			holder.PlayPause.setTag(2);
			holder.image.startAnimation(rotation);
		}
		else
		{
			holder.PlayPause.setImageResource(R.drawable.ic_play_bulat);
			holder.image.clearAnimation();
		}
		
		// The duration is read as milliseconds since the epoch, in UTC. Only minutes and seconds
		// are shown, so 3725000 ms displays as "02:05".
		SimpleDateFormat format = new SimpleDateFormat("mm:ss");
		// Without UTC the local offset would be added, shifting the minutes for zones whose offset
		// is not a whole hour.
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		String durasi = format.format(new Date(time));
	    holder.duration.setText(durasi);
	    
	    holder.size.setText(size);
	    // Bytes divided by 1,048,576 and rounded up to one decimal, so 3,000,000 bytes (2.86)
	    // shows as "2.9Mb".
	    final BigDecimal decimal = new BigDecimal(favorite.getSize()).divide(new BigDecimal(1024 * 1024), 1,RoundingMode.CEILING);
	    holder.size.setText(decimal+"Mb");
	    
	    // The thumbnail is center-cropped and then cut to a circle, with the disc icon shown until
	    // it loads or if it fails.
	    Glide.with(context).load(thumb).centerCrop().apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.mini_icon_disc).into(holder.image);
	    
	    holder.PlayPause.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) 
			{
				// The tag set during bind tells which state the button is in, since the drawable
				// itself can't be compared.
				int status=(Integer)holder.PlayPause.getTag();
				// Saved before the change so the previous playing row can be redrawn afterwards.
				int lastPosition=currentPosition;
				if(status==1)
				{
					// getAdapterPosition is used instead of the bound position because items may
					// have moved since this row was bound.
					currentPosition=holder.getAdapterPosition();
					holder.PlayPause.setImageResource(R.drawable.ic_pause_bulat);
					holder.PlayPause.setTag(2);
					((MainActivity)context).playSong(favorite.getStream());
					holder.image.startAnimation(rotation);
				}
				else
				{
					// Pausing clears the playing mark entirely, and the activity's player is
					// stopped, not paused.
					currentPosition=-1;
					holder.PlayPause.setImageResource(R.drawable.ic_play_bulat);
					holder.PlayPause.setTag(1);
					((MainActivity)context).stopMediaPlayer();
					holder.image.clearAnimation();
				}
				// Rebinding the old row resets it to the play icon and stops its spin; when the
				// same row is toggled off, the old position is this row, which rebinds to play as
				// well.
				if(lastPosition!=-1)
				{
					notifyItemChanged(lastPosition); 
				}
			}
		});
	    
	    // checkFave returns null when the key is not stored, which selects the outline icon.
	    if(controller.checkFave(favoriteId)==null) 
   	 	{
   	 		holder.fave.setImageResource(R.drawable.ic_favorite_border_blue);
   	 	}
   	 	else 
   	 	{
   	 		holder.fave.setImageResource(R.drawable.ic_favorite_blue);
   	 	}
	    
	 	holder.fave.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) 
			{
				// The store is checked again at click time instead of trusting the icon, so the
				// toggle follows what is actually saved.
				if(controller.checkFave(favoriteId)==null) 
   	 			{
					// The row is stored under the same combined key used for lookup, with the raw
					// title, not the cleaned one.
					HashMap<String, String> map1 = new HashMap<String, String>();
					map1.put("id",favoriteId);
					map1.put("title",title);
					map1.put("duration",duration);
					map1.put("image",thumb);
					map1.put("stream",stream);
					controller.insertDatafave(map1);
					holder.fave.setImageResource(R.drawable.ic_favorite_blue);
					// Rebinding re-reads the store, so the icon comes from the database rather
					// than only from the line above.
					notifyItemChanged(position); 	
					}
   	 			else 
   	 			{
					controller.deleteDatafave(favoriteId);
					holder.fave.setImageResource(R.drawable.ic_favorite_border_blue);
					notifyItemChanged(position); 	
					}
   	 		}
     	});
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
	{
	    // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
	    // is passed so the layout's size parameters apply.
	    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);
	    return new ViewHolder(v);
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder 
	{
	    public TextView id, title, like, milis, liker, duration, size, sizer;
	    public TextView stream, thumb;
	    public ImageView PlayPause;
	    public ImageView image, download, fave;
	    public SharedPrefsUtils pref;
	    
	    public ViewHolder(View itemView) 
	    {
	        super(itemView);
	        // Reassigns the adapter-wide animation each time a holder is made; every row then
	        // shares this one instance.
	        rotation = AnimationUtils.loadAnimation(context, R.anim.rotating);
	        
	        id = (TextView) itemView.findViewById(R.id.tx_id);
	        thumb = (TextView) itemView.findViewById(R.id.tx_thumb);
	        milis = (TextView) itemView.findViewById(R.id.tx_milis);
	        title = (TextView) itemView.findViewById(R.id.tx_title);
	        like = (TextView) itemView.findViewById(R.id.tx_like);
	        liker = (TextView) itemView.findViewById(R.id.tx_liker);
	        duration = (TextView) itemView.findViewById(R.id.tx_duration);
	        size = (TextView) itemView.findViewById(R.id.tx_pkg);
	        sizer = (TextView) itemView.findViewById(R.id.tx_sizer);
	        image = (ImageView) itemView.findViewById(R.id.imageView);
	        stream = (TextView) itemView.findViewById(R.id.tx_stream);
	        PlayPause= (ImageView) itemView.findViewById(R.id.play_pause);
	        fave= (ImageView) itemView.findViewById(R.id.tx_fave);
	        download = (ImageView) itemView.findViewById(R.id.tx_download);
	        
	        pref = new SharedPrefsUtils(context);
			// The download button shows only when the stored flag is exactly "yes"; a missing
			// value defaults to "no", which hides it.
			String download_allow = pref.readSharedPrefsString("allow_download", "no");
			if(download_allow.equals("yes"))
			{
				download.setVisibility(View.VISIBLE);
			} else
			{
				download.setVisibility(View.GONE);
			}
			
	        download.setOnClickListener(new View.OnClickListener() 
	        {
				@Override
				public void onClick(View v) 
				{
					// The callback below runs only when write permission is already granted at
					// click time.
					MainActivity activity = (MainActivity)context;
					ActionCallback callback=new ActionCallback()
					{
						@Override public void onAction() 
						{
							// Values are read from this holder's text fields at click time, so
							// they belong to whatever item was last bound to the row.
							String audioUrl=stream.getText().toString();
							String filename=title.getText().toString();
							activity.stopMediaPlayer();
							// Zero or fewer points resets the stored count to 0 and offers ads in
							// place of the download.
							if(activity.getPoints()<=0)
							{
								activity.points=0;
								activity.savePoints(0);
								AlertDialog.Builder builder = new AlertDialog.Builder(activity);
								builder.setTitle("DOWNLOAD POINT : "+activity.getPoints());
								builder.setMessage("View ads to get 5 download point.");
								builder.setPositiveButton("View Ads", new InterstitialClickListener(activity));
								builder.setNegativeButton("Cancel", new ConfirmDialogListener(activity));
								builder.create().show();
							}
							else
							{
								// The in-memory point count is refreshed from getPoints before the
								// confirm dialog, whose positive button starts the download with
								// the stream URL and file name.
								activity.points=activity.getPoints();
								AlertDialog.Builder builder = new AlertDialog.Builder(activity);
								builder.setTitle("DOWNLOAD POINT : "+activity.getPoints());
								// The message shows the target path built from the cleaned title
								// plus ".mp3".
								builder.setMessage("sdcard/Download/"+filename+".mp3");
								builder.setPositiveButton("Download Now", new SoundcloudSearchListener(activity, audioUrl, filename));
								builder.setNegativeButton("Cancel", new NeutralDialogListener(activity));
								builder.create().show();
							}
							}
						};
						// Run the download only once storage write permission is granted
						if(ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")==PackageManager.PERMISSION_GRANTED)
						{
							callback.onAction();
						}
						else if(ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE"))
						{
							Toast.makeText(activity, "Write External Storage permission allows us to do store Music. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
						}
						else
						{
							// Request code 1 is used; this handler does not run the callback after
							// the request, so the result goes to the activity and the download
							// needs another tap.
							ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
						}
					}
				});
	    }
	}

}
