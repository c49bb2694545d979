package elmetra.sqlite.sth.latine.model;

/**
 * Plain holder for one row of id, content and remarks. The empty constructor leaves the id at 0
 * and both strings null. Getter and setter names differ, e.g. setId pairs with getIdContent.
 */
public class Baza {
     //private variables
	 int _id;
	 String content;
	 String remarks;
	 
	 // Empty constructor
	 public Baza(){
	     
	 }
	 // constructor
	 public Baza(int id, String content, String remarks){
	     this._id = id;
	     this.content = content;
	     this.remarks = remarks;
	 }
	 // setting id
	 public void setId(int id){
	     this._id = id;
	 }
	 // setting main content
	 public void setContent(String content){
	     this.content = content;
	 }
	 // setting remarks
	 public void setRemarksContent(String remarks){
	     this.remarks = remarks;
	 }
	 // getting ID
	 public int getIdContent(){
	     return this._id;
	 }
	 // getting main content
	 public String getContent(){
	     return this.content;
	 }
	 // getting remarks
	 public String getRemarksContent(){
	     return this.remarks;
	 }
	}
