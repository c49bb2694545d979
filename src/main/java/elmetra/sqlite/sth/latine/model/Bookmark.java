/*
 * Holds one bookmark record: a row id, the tabcontentid it points to, a time in seconds, a time
 * log string, a name and remarks. It only stores and returns values, and some accessor names
 * differ from their fields, for example settimelogBookmarks writes timelog and setRemarksBookmarks
 * writes remarks.
 */
package elmetra.sqlite.sth.latine.model;

public class Bookmark {

	// private variables
	    private int _id;
	    private int tabcontentid;
	    /**
	     * A boxed Long, so after the empty constructor it is null until set, and a caller that
	     * unboxes the getter's result must make sure a value was stored first.
	     */
	    private Long timeseconds;
	    private String timelog;
	    private String namebookmarks;
	    private String remarks;
	    
	    // Empty constructor
	    public Bookmark(){
	        
	    }
	    // constructor
	    public Bookmark(int id, int tabcontentid, Long timeseconds, String timelog, String namebookmarks, String remarks){
	        this._id = id;
	        this.tabcontentid = tabcontentid;
	        this.timeseconds = timeseconds;
	        this.timelog = timelog;
	        this.namebookmarks = namebookmarks;
	        this.remarks = remarks; 
	    }
	    // setters
	    public void setId(int id){
	        this._id = id;
	    }
	    public void settabcontentid(int tabcontentid){
	        this.tabcontentid = tabcontentid;
	    }
	    public void settimeseconds(Long timeseconds){
	        this.timeseconds = timeseconds;
	    }
	    public void settimelogBookmarks(String timelog){
	        this.timelog = timelog;
	    }
	    public void setnamebookmarks(String namebookmarks){
	        this.namebookmarks = namebookmarks;
	    }
	    public void setRemarksBookmarks(String remarks){
	        this.remarks = remarks;
	    }
	    // getters
	    public int getId(){
	        return this._id;
	    }
	    public int gettabcontentid(){
	        return this.tabcontentid;
	    }
	    public Long gettimeseconds(){
	        return this.timeseconds;
	    }
	    public String gettimelog(){
	        return this.timelog;
	    }
	    public String getnamebookmarks(){
	        return this.namebookmarks;
	    }
	    public String getRemarksBookmarks(){
	        return this.remarks;
	    }
	}
