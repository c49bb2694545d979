/*
 * Holds one row linking a cth number to a tabcontentid. The list screen fetches these rows for a
 * number parsed from an entry's subtitle and reads only gettabcontentid from the first one.
 */
package elmetra.sqlite.sth.latine.model;

public class Direct {
  	// private variables
		private int _id;
		/**
		 * The value the list screen sends as the id extra when it starts Result.
		 */
		private int tabcontentid;
		private int cth;
		private String remarks;
		
		// Empty constructor
		public Direct(){
		    
		}
		// constructor
		public Direct(int id, int tabcontentid, int cth, String remarks){
		    this._id = id;
		    this.tabcontentid = tabcontentid;
		    this.cth = cth;
		    this.remarks = remarks; 
		}
		// setters
		public void setId(int id){
		    this._id = id;
		}
		public void setcth(int cth){
		    this.cth = cth;
		}
		public void settabcontentid(int tabcontentid){
		    this.tabcontentid = tabcontentid;
		}
		public void setRemarksDirect(String remarks){
		    this.remarks = remarks;
		}
		// getters
		public int getId(){
		    return this._id;
		}
		public int getcth(){
		    return this.cth;
		}
		public int gettabcontentid(){
		    return this.tabcontentid;
		}
		public String getRemarksDirect(){
		    return this.remarks;
		}
	}
