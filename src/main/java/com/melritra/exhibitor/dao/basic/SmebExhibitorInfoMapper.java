/*
 * MyBatis mapper for exhibitor info. Beside the usual example- and key-based CRUD, it holds login
 * and search lookups, and paging queries that take a SmebExhibitorInfo or ExhibitOrderInvoiceDTO
 * as filter. It also has money counters keyed by uniqueId, draft and synthesis video updates, and
 * invoice and progress queries that return view objects instead of entities.
 */
package com.melritra.exhibitor.dao.basic;

import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfoExample;
import com.melritra.exhibitor.dto.invoice.ExhibitOrderInvoiceDTO;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;
import com.melritra.exhibitor.vo.invoice.OrderInvoiceVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebExhibitorInfoMapper {
    int countByExample(SmebExhibitorInfoExample example);

    int deleteByExample(SmebExhibitorInfoExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebExhibitorInfo record);

    int insertSelective(SmebExhibitorInfo record);

    List<SmebExhibitorInfo> selectByExample(SmebExhibitorInfoExample example);

    SmebExhibitorInfo selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebExhibitorInfo record, @Param("example") SmebExhibitorInfoExample example);

    int updateByExample(@Param("record") SmebExhibitorInfo record, @Param("example") SmebExhibitorInfoExample example);

    int updateByPrimaryKeySelective(SmebExhibitorInfo record);

    int updateByPrimaryKey(SmebExhibitorInfo record);

    List<SmebExhibitorInfo> selectByModel(SmebExhibitorInfo smebExhibitorInfo);

    /**
     * The year argument is bound as number, the same name that listBoothExhibitor,
     * exhibitorListBySearchKey, findUniqueIdByBoothId and selectByBoothNo use; findByUserName
     * binds it as year instead.
     */
    List<SmebExhibitorInfo> login(@Param("username") String name, @Param("password") String pass,@Param("number") Integer year);

    List<SmebExhibitorInfo> listExhibitorNoPower(SmebExhibitorInfo smebExhibitorInfo);

    List<SmebExhibitorInfo> findExhibitorInfoPage(SmebExhibitorInfo smebExhibitorInfo);

    List<SmebExhibitorInfo> listNoWorksheetTask(@Param("smebWorksheetId") Integer worksheetId);

    List<SmebExhibitorInfo> listBoothExhibitor(@Param("number") Integer year);

    List<SmebExhibitorInfo> listByBoothExhibitor();

    List<SmebExhibitorInfo> unPaidAmountPage(SmebExhibitorInfo info);

    List<SmebExhibitorInfo> exhibitorListBySearchKey(@Param("searchKey") String searchKey,@Param("number") Integer year);

    List<SmebExhibitorInfo> findPageByKeyWord(SmebExhibitorInfo smebExhibitorInfo);

    /**
     * Every money method binds its amount under the name waitConfirmMoney, whatever the Java
     * parameter is called. Only reduceWaitConfirmMoney and subtractWaitConfirmMoney return a row
     * count, so they are the only ones whose effect a caller can check.
     */
    void addWaitConfirmMoney(@Param("uniqueId") String uniqueId, @Param("waitConfirmMoney") Integer price);

    int reduceWaitConfirmMoney(@Param("uniqueId") String uniqueId, @Param("waitConfirmMoney") Integer waitConfirmMoney);

    void addWaitConfirmTotalMoney(@Param("uniqueId") String uniqueId, @Param("waitConfirmMoney") Integer price);

    void subtractWaitConfirmTotalMoney(@Param("uniqueId") String uniqueId, @Param("waitConfirmMoney") Integer price);

    void rollbackConfirmMoney(@Param("uniqueId") String uniqueId, @Param("waitConfirmMoney") Integer price);

    int subtractWaitConfirmMoney(@Param("uniqueId") String uniqueId, @Param("waitConfirmMoney") Integer price);

    /**
     * Returns plain strings rather than entities for the rows the example matches.
     */
    List<String> selectUniqueIdByExample(SmebExhibitorInfoExample example);

    List<SmebExhibitorInfo> findByUserName(@Param("username") String username, @Param("year") Integer year);

    List<SmebExhibitorInfo> findAllByNumber(@Param("number") Integer number);

    List<String> findUniqueIdByBoothId(@Param("boothId") String boothId, @Param("number") Integer number);

    List<SmebExhibitorInfo> findAllByNumberAndBoothId(@Param("number") Integer number, @Param("boothId") String boothId);

    /**
     * Draft text is written and cleared per exhibitor id; neither call reports whether a row
     * matched.
     */
    void saveDraft(@Param("draft") String draft, @Param("id") Integer id);

    void clearDraft(@Param("id") Integer id);

    /**
     * Returns a single object, so MyBatis throws if the statement matches more than one row, and
     * returns null if it matches none.
     */
    SmebExhibitorInfo selectByBoothNo(@Param("boothNo") String boothNo, @Param("number") Integer year);

    List<OrderInvoiceVO> findExhibitOrderInvoicePage(ExhibitOrderInvoiceDTO exhibitOrderInvoiceDTO);

    List<OrderInvoiceVO> selectInvoiceExcelList(ExhibitOrderInvoiceDTO exhibitOrderInvoiceDTO);

    List<ExhibitorProgressExcelVO> selectUnSubmitInfoList(@Param("year") Integer year);

    void updateSynthesisVideoUrl(@Param("id") Integer id, @Param("synthesisVideoUrl") String synthesisVideoUrl);

    /**
     * Unlike updateSynthesisVideoUrl, this returns the affected-row count, so a caller can tell
     * whether the row changed.
     */
    int updateHasDownloadSynthesisVideo(@Param("id") Integer id);

    /**
     * Has the same single-row contract as selectByBoothNo.
     */
    SmebExhibitorInfo selectByUniqueId(@Param("uniqueId") String uniqueId);
}
