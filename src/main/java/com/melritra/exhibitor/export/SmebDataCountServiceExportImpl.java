/*
 * Computes, for a filtered set of exhibitors, how many have submitted each of fourteen requirement
 * items, and pages or flags exhibitors by the same items. projectDimension gets the matching
 * exhibitor unique ids from listUniqueIdByExhibitAndBoothId. It passes the whole id list to one
 * service per item, reduces the returned rows to the distinct ids that have data, and subtracts
 * them from the full list with removeDuplicate. Each row carries counts plus compressed
 * comma-joined id lists, and pageInfoExhibitor decompresses those lists to page the exhibitors
 * behind a count. findExhibitorInfoPage instead runs isFlagByUniqueId on each paged record,
 * querying the same services one exhibitor at a time.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfoExample;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;
import com.melritra.exhibitor.bean.exhibitors.ExhibitorData;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPrevention;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;
import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpress;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;
import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucher;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.common.utils.CompressionUtil;
import com.melritra.exhibitor.dao.basic.SmebExhibitorInfoMapper;
import com.melritra.exhibitor.dto.exhibitor.ProjectDimensionDTO;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.bulid.SmebExhibitionBuildService;
import com.melritra.exhibitor.service.car.SmebBluecarInfoService;
import com.melritra.exhibitor.service.car.SmebYellowcarInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebEpidemicPreventionService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoInvitationService;
import com.melritra.exhibitor.service.exhibitors.SmebPassTicketService;
import com.melritra.exhibitor.service.exhibits.SmebElectricboxImgService;
import com.melritra.exhibitor.service.exhibits.SmebSmallExhibitorExpressService;
import com.melritra.exhibitor.service.exhibits.SmebTwexhibitRecordService;
import com.melritra.exhibitor.service.invoice.SmebPaymentVoucherService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareExhibitService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebDataCountServiceExportImpl implements SmebDataCountServiceExport {
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;
    @Resource
    private SmebPassTicketService smebPassTicketService;
    @Resource
    private SmebExhibitionBuildService smebExhibitionBuildService;
    @Resource
    private SmebYellowcarInfoService smebYellowcarInfoService;
    @Resource
    private SmebBluecarInfoService smebBluecarInfoService;
    @Resource
    private SmebElectricboxImgService smebElectricboxImgService;
    @Resource
    private SmebExhibitorInfoInvitationService smebExhibitorInfoInvitationService;
    @Resource
    private SmebServiceOrderService smebServiceOrderService;
    @Resource
    private SmebSmallExhibitorExpressService smebSmallExhibitorExpressService;
    @Resource
    private SmebTwexhibitRecordService smebTwexhibitRecordService;
    @Resource
    private SmebPaymentVoucherService smebPaymentVoucherService;
    /**
     * Used only by isFlagByUniqueId for the 展品吊装 flag; projectDimension computes its 展品吊装 row from
     * shipmentDeclareService instead, so the two figures come from different services.
     */
    @Resource
    private ShipmentDeclareExhibitService shipmentDeclareExhibitService;
    @Resource
    private SmebEpidemicPreventionService epidemicPreventionService;
    /**
     * Called directly, not through a service, because only selectUniqueIdByExample returns the
     * bare unique id column that projectDimension needs.
     */
    @Resource
    private SmebExhibitorInfoMapper smebExhibitorInfoMapper;
    @Resource
    private ShipmentDeclareService shipmentDeclareService;

    /**
     * Builds one ExhibitorData per requirement item, always in the same order, and each item
     * issues exactly one batched service call with the full id list rather than one call per
     * exhibitor. For every item, hasCommitCount plus noCommitCount equals uniqueIds.size(),
     * provided every id a service returns is one of the ids passed in.
     */
    @Override
    public List<ExhibitorData> projectDimension(ProjectDimensionDTO projectDimensionDTO) {
        List<ExhibitorData> list = new ArrayList<>();

        //满足参数下的所有展商uniqueId
        List<String> uniqueIds = listUniqueIdByExhibitAndBoothId(projectDimensionDTO);


        // When the filters match no exhibitor this returns null, not an empty list, so callers
        // must null-check before iterating; exhibitorDimension below returns an empty page in the
        // same situation.
        if(ArrayUtil.isEmpty(uniqueIds)){
            return null;
        }

        //展商参观证
        ExhibitorData exhibitorData = new ExhibitorData();
        List<SmebPassTicket> smebPassTickets = smebPassTicketService.listByUniqueIds(uniqueIds);
        // groupingBy with counting maps each exhibitor id to its number of tickets, and only the
        // key set is used, so an exhibitor with several tickets counts once. Example: tickets for
        // A, A and B give {A=2, B=1}, key set {A, B}, hasCommitCount 2. A ticket whose exhibitor
        // id is null makes groupingBy throw NullPointerException.
        Map<String, Long> smebPassTicketsMap = smebPassTickets.stream().collect(Collectors.
                groupingBy(SmebPassTicket::getExhibitorUniqueId, Collectors.counting()));
        //已提交的所有展商uniqueId
        Set<String> smebPassTicketsUnqiueId = smebPassTicketsMap.keySet();

        exhibitorData.setProjectName("展商参观证");
        exhibitorData.setHasCommitCount(smebPassTicketsUnqiueId.size());
        // The id list is joined with commas and compressed so a possibly long list travels as one
        // field; pageInfoExhibitor reverses this by decompressing and splitting on commas. Key-set
        // order comes from the map, so the joined order is unspecified.
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebPassTicketsUnqiueId)));
        // Count by subtraction: with 10 matching exhibitors and 4 ticket holders, noCommitCount is
        // 10 - 4 = 6, and removeDuplicate on the next line yields those same 6 ids.
        exhibitorData.setNoCommitCount(uniqueIds.size()-smebPassTicketsUnqiueId.size());
        //已提交的展商uniqueId都来自于传入的参数中展商的uniqueId,所以取差集即可
        List<String> smebPassTicketsDuplicate = removeDuplicate(uniqueIds,smebPassTicketsUnqiueId);
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebPassTicketsDuplicate)));

        list.add(exhibitorData);

        //展商资料
        exhibitorData = new ExhibitorData();

        //资料下所有的展商uniqueId
        List<SmebExhibitorInfo> smebExhibitorInfos = exhibitorInfoService.listByUniqueIds(uniqueIds);
        // Only approve status 1 or 3 counts as submitted for 展商资料; this is the same test
        // isFlagByUniqueId uses for exhibitorInfoflag, so the two views agree on this item.
        List<SmebExhibitorInfo> smebExhibitorInfoYes = smebExhibitorInfos.stream().filter(v -> v.getApproveStatus()== 1 || v.getApproveStatus() == 3).collect(Collectors.toList());
        List<String> smebExhibitorInfosUnqiueId = smebExhibitorInfoYes.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());

        exhibitorData.setProjectName("展商资料");
        exhibitorData.setHasCommitCount(smebExhibitorInfoYes.size());
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebExhibitorInfosUnqiueId)));
        // This subtracts the number of approved records rather than distinct ids, so it equals the
        // size of the removeDuplicate result only while each unique id has one exhibitor info
        // record.
        exhibitorData.setNoCommitCount(uniqueIds.size()-smebExhibitorInfoYes.size());
        List<String> smebExhibitorInfosDuplicate = removeDuplicate(uniqueIds,smebExhibitorInfosUnqiueId);
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebExhibitorInfosDuplicate)));
        list.add(exhibitorData);

        //合成宣传视频
        exhibitorData = new ExhibitorData();

        // Reads the unfiltered smebExhibitorInfos list rather than the approved subset, so an
        // exhibitor counts as having the synthesis video once its URL is non-blank, whatever its
        // approval status; no extra service call is made.
        exhibitorData.setProjectName("合成宣传视频");
        //从展商基本信息表中获取是否上传合成宣传视频
        List<String> hasSynthesisVideoUrlUniqueIds = smebExhibitorInfos.stream()
                .filter(exhibitorInfo -> StringUtils.isNotBlank(exhibitorInfo.getSynthesisVideoUrl()))
                .map(SmebExhibitorInfo::getUniqueId)
                .collect(Collectors.toList());
        exhibitorData.setNoCommitCount(uniqueIds.size()-hasSynthesisVideoUrlUniqueIds.size());
        exhibitorData.setHasCommitCount(hasSynthesisVideoUrlUniqueIds.size());
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",", hasSynthesisVideoUrlUniqueIds)));
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",removeDuplicate(uniqueIds, hasSynthesisVideoUrlUniqueIds))));
        list.add(exhibitorData);

        //楣板资料
        exhibitorData = new ExhibitorData();

        //楣板下所有的展商uniqueId
        List<SmebExhibitionBuild> smebExhibitionBuilds = smebExhibitionBuildService.listByUniqueIds(uniqueIds);
        // Same reduction as for pass tickets: many build records for one exhibitor collapse into a
        // single key, so hasCommitCount counts exhibitors, not records.
        Map<String, Long> smebExhibitionBuildsMap = smebExhibitionBuilds.stream().collect(Collectors.
                groupingBy(SmebExhibitionBuild::getExhibitorUniqueId, Collectors.counting()));
        //已提交楣板的展商uniqueId
        Set<String> smebExhibitionBuildsUnqiueId = smebExhibitionBuildsMap.keySet();

        exhibitorData.setProjectName("楣板资料");
        exhibitorData.setHasCommitCount(smebExhibitionBuildsUnqiueId.size());
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebExhibitionBuildsUnqiueId)));
        exhibitorData.setNoCommitCount(uniqueIds.size()-smebExhibitionBuildsUnqiueId.size());
        List<String> smebExhibitionBuildsDuplicate = removeDuplicate(uniqueIds,smebExhibitionBuildsUnqiueId);
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebExhibitionBuildsDuplicate)));
        list.add(exhibitorData);

        //黄牌车
        exhibitorData = new ExhibitorData();

        //黄牌车下的展商uniqueId
        List<SmebYellowcarInfo> smebYellowcarInfos = smebYellowcarInfoService.listByUniqueIds(uniqueIds);
        // Yellow-plate vehicles are keyed by getExhibitorUniqueId; any number of vehicles per
        // exhibitor still counts the exhibitor once.
        Map<String, Long> smebYellowcarInfosMap = smebYellowcarInfos.stream().collect(Collectors.
                groupingBy(SmebYellowcarInfo::getExhibitorUniqueId, Collectors.counting()));
        Set<String> smebYellowcarInfosUnqiueId = smebYellowcarInfosMap.keySet();

        exhibitorData.setProjectName("黄牌车");
        exhibitorData.setHasCommitCount(smebYellowcarInfosUnqiueId.size());
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebYellowcarInfosUnqiueId)));
        exhibitorData.setNoCommitCount(uniqueIds.size()-smebYellowcarInfosUnqiueId.size());
        List<String> smebYellowcarInfosDuplicate = removeDuplicate(uniqueIds,smebYellowcarInfosUnqiueId);
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebYellowcarInfosDuplicate)));
        list.add(exhibitorData);

        //蓝牌车
        exhibitorData = new ExhibitorData();

        //蓝牌车下的展商uniqueId
        List<SmebBluecarInfo> smebBluecarInfos = smebBluecarInfoService.listByUniqueIds(uniqueIds);
        // Blue-plate vehicles follow the same rule; an exhibitor with both vehicle kinds is
        // counted in both the 黄牌车 and 蓝牌车 rows.
        Map<String, Long> smebBluecarInfosMap = smebBluecarInfos.stream().collect(Collectors.
                groupingBy(SmebBluecarInfo::getExhibitorUniqueId, Collectors.counting()));
        Set<String> smebBluecarInfosUnqiueId = smebBluecarInfosMap.keySet();

        exhibitorData.setProjectName("蓝牌车");
        exhibitorData.setHasCommitCount(smebBluecarInfosUnqiueId.size());
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebBluecarInfosUnqiueId)));
        exhibitorData.setNoCommitCount(uniqueIds.size()-smebBluecarInfosUnqiueId.size());
        List<String> smebBluecarInfosDuplicate = removeDuplicate(uniqueIds,smebBluecarInfosUnqiueId);
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebBluecarInfosDuplicate)));
        list.add(exhibitorData);

        //电箱位置图
        exhibitorData = new ExhibitorData();

        //电箱位置图下的展商uniqueId
        List<SmebElectricboxImg> smebElectricboxImgs = smebElectricboxImgService.listByUniqueIds(uniqueIds);
        // Electric box images are grouped by exhibitor id, so re-uploaded images for one exhibitor
        // do not inflate the count.
        Map<String, Long> smebElectricboxImgsMap = smebElectricboxImgs.stream().collect(Collectors.
                groupingBy(SmebElectricboxImg::getExhibitorUniqueId, Collectors.counting()));
        Set<String> smebElectricboxImgsUnqiueId = smebElectricboxImgsMap.keySet();

        exhibitorData.setProjectName("电箱位置图");
        exhibitorData.setHasCommitCount(smebElectricboxImgsUnqiueId.size());
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebElectricboxImgsUnqiueId)));
        exhibitorData.setNoCommitCount(uniqueIds.size()-smebElectricboxImgsUnqiueId.size());
        List<String> smebElectricboxImgsDuplicate = removeDuplicate(uniqueIds,smebElectricboxImgsUnqiueId);
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebElectricboxImgsDuplicate)));
        list.add(exhibitorData);

        //邀请函
        exhibitorData = new ExhibitorData();

        //邀请函下的展商uniqueId
        List<SmebExhibitorInfoInvitation> smebExhibitorInfoInvitations = smebExhibitorInfoInvitationService.listByUniqueIds(uniqueIds);
        // Invitations are grouped by getUniqueId rather than getExhibitorUniqueId; the grouping
        // key must be the exhibitor unique id for the subtraction against uniqueIds to come out
        // right.
        Map<String, Long> smebExhibitorInfoInvitationsMap = smebExhibitorInfoInvitations.stream().collect(Collectors.
                groupingBy(SmebExhibitorInfoInvitation::getUniqueId, Collectors.counting()));
        Set<String> smebExhibitorInfoInvitationsUnqiueId = smebExhibitorInfoInvitationsMap.keySet();

        exhibitorData.setProjectName("邀请函");
        exhibitorData.setHasCommitCount(smebExhibitorInfoInvitationsUnqiueId.size());
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebExhibitorInfoInvitationsUnqiueId)));
        exhibitorData.setNoCommitCount(uniqueIds.size()-smebExhibitorInfoInvitationsUnqiueId.size());
        List<String> smebExhibitorInfoInvitationsDuplicate = removeDuplicate(uniqueIds,smebExhibitorInfoInvitationsUnqiueId);
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebExhibitorInfoInvitationsDuplicate)));
        list.add(exhibitorData);

        //服务订单
        exhibitorData = new ExhibitorData();

        //服务订单下的展商uniqueId
        List<SmebServiceOrder> smebServiceOrders = smebServiceOrderService.listByUniqueIds(uniqueIds);
        // Service orders are counted per exhibitor, not per order: two orders from the same
        // exhibitor give hasCommitCount 1.
        Map<String, Long> smebServiceOrdersMap = smebServiceOrders.stream().collect(Collectors.
                groupingBy(SmebServiceOrder::getExhibitorUniqueId, Collectors.counting()));
        Set<String> smebServiceOrdersUnqiueId = smebServiceOrdersMap.keySet();

        exhibitorData.setProjectName("服务订单");
        exhibitorData.setHasCommitCount(smebServiceOrdersUnqiueId.size());
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebServiceOrdersUnqiueId)));
        exhibitorData.setNoCommitCount(uniqueIds.size()-smebServiceOrdersUnqiueId.size());
        List<String> smebServiceOrdersDuplicate = removeDuplicate(uniqueIds,smebServiceOrdersUnqiueId);
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebServiceOrdersDuplicate)));
        list.add(exhibitorData);

        //小件展品快递
        exhibitorData = new ExhibitorData();

        //小件展品快递下的展商uniqueId
        List<SmebSmallExhibitorExpress> smebSmallExhibitorExpresses = smebSmallExhibitorExpressService.listByUniqueIds(uniqueIds);
        // Small-exhibit express records are grouped by getExhibitorUniqueId, the same field
        // findByExhibitorUniqueId filters on in isFlagByUniqueId.
        Map<String, Long> smebSmallExhibitorExpressesMap = smebSmallExhibitorExpresses.stream().collect(Collectors.
                groupingBy(SmebSmallExhibitorExpress::getExhibitorUniqueId, Collectors.counting()));
        Set<String> smebSmallExhibitorExpressesUnqiueId = smebSmallExhibitorExpressesMap.keySet();

        exhibitorData.setProjectName("小件展品快递");
        exhibitorData.setHasCommitCount(smebSmallExhibitorExpressesUnqiueId.size());
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebSmallExhibitorExpressesUnqiueId)));
        exhibitorData.setNoCommitCount(uniqueIds.size()-smebSmallExhibitorExpressesUnqiueId.size());
        List<String> smebSmallExhibitorExpressesDuplicate = removeDuplicate(uniqueIds,smebSmallExhibitorExpressesUnqiueId);
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebSmallExhibitorExpressesDuplicate)));
        list.add(exhibitorData);

        //展品报关
        exhibitorData = new ExhibitorData();

        //展品报关下的展商uniqueId
        List<SmebTwexhibitRecord> smebTwexhibitRecords = smebTwexhibitRecordService.listByUniqueIds(uniqueIds);
        // Exhibit declaration records feed the 展品报关 row; the count is of distinct exhibitors with
        // at least one record.
        Map<String, Long> smebTwexhibitRecordsMap = smebTwexhibitRecords.stream().collect(Collectors.
                groupingBy(SmebTwexhibitRecord::getExhibitorUniqueId, Collectors.counting()));
        Set<String> smebTwexhibitRecordsUnqiueId = smebTwexhibitRecordsMap.keySet();

        exhibitorData.setProjectName("展品报关");
        exhibitorData.setHasCommitCount(smebTwexhibitRecordsUnqiueId.size());
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebTwexhibitRecordsUnqiueId)));
        exhibitorData.setNoCommitCount(uniqueIds.size()-smebTwexhibitRecordsUnqiueId.size());
        List<String> smebTwexhibitRecordsDuplicate = removeDuplicate(uniqueIds,smebTwexhibitRecordsUnqiueId);
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebTwexhibitRecordsDuplicate)));
        list.add(exhibitorData);

        //展品吊装
        exhibitorData = new ExhibitorData();

        //展品吊装下的展商uniqueId
        List<ShipmentDeclare> shipmentDeclares = shipmentDeclareService.findByUniqueIds(uniqueIds);
        // The 展品吊装 row is built from ShipmentDeclare rows fetched with findByUniqueIds and grouped
        // by getUniqueId, whatever the variable names suggest.
        Map<String, Long> smebForkliftsMap = shipmentDeclares.stream().collect(Collectors.
                groupingBy(ShipmentDeclare::getUniqueId, Collectors.counting()));
        Set<String> smebForkliftsUnqiueId = smebForkliftsMap.keySet();

        exhibitorData.setProjectName("展品吊装");
        exhibitorData.setHasCommitCount(smebForkliftsUnqiueId.size());
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebForkliftsUnqiueId)));
        exhibitorData.setNoCommitCount(uniqueIds.size()-smebForkliftsUnqiueId.size());
        List<String> smebForkliftsDuplicate = removeDuplicate(uniqueIds,smebForkliftsUnqiueId);
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebForkliftsDuplicate)));
        list.add(exhibitorData);


        //付款凭证
        exhibitorData = new ExhibitorData();

        //付款凭证下的展商uniqueId
        List<SmebPaymentVoucher> smebPaymentVouchers = smebPaymentVoucherService.listByUniqueIds(uniqueIds);
        // Payment vouchers are keyed by getUniqueId; the set of keys gives the exhibitors holding
        // at least one voucher.
        Map<String, Long> smebPaymentVouchersMap = smebPaymentVouchers.stream().collect(Collectors.
                groupingBy(SmebPaymentVoucher::getUniqueId, Collectors.counting()));
        Set<String> smebPaymentVouchersUnqiueId = smebPaymentVouchersMap.keySet();

        exhibitorData.setProjectName("付款凭证");
        exhibitorData.setHasCommitCount(smebPaymentVouchersUnqiueId.size());
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebPaymentVouchersUnqiueId)));
        exhibitorData.setNoCommitCount(uniqueIds.size()-smebPaymentVouchersUnqiueId.size());
        List<String> smebPaymentVouchersDuplicate = removeDuplicate(uniqueIds,smebPaymentVouchersUnqiueId);
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",",smebPaymentVouchersDuplicate)));
        list.add(exhibitorData);

        //防疫承诺书
        exhibitorData = new ExhibitorData();

        //防疫承诺书下的展商uniqueId
        List<SmebEpidemicPrevention> preventions = epidemicPreventionService.listByUniqueIds(uniqueIds);
        // distinct() has the same effect as the groupingBy key sets above, but yields a List, so
        // removeDuplicate's contains check here scans the list for each id.
        List<String> hasCommitEpidemicPreventionUniqueIds = preventions
                .stream()
                .map(SmebEpidemicPrevention::getUniqueId)
                .distinct()
                .collect(Collectors.toList());
        exhibitorData.setProjectName("防疫承诺书");
        exhibitorData.setHasCommitCount(hasCommitEpidemicPreventionUniqueIds.size());
        exhibitorData.setHasCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",", hasCommitEpidemicPreventionUniqueIds)));
        exhibitorData.setNoCommitCount(uniqueIds.size() - hasCommitEpidemicPreventionUniqueIds.size());
        List<String> notCommitEpidemicPreventionUniqueIds = removeDuplicate(uniqueIds,hasCommitEpidemicPreventionUniqueIds);
        exhibitorData.setNoCommitExhibitorUnqiueIds(CompressionUtil.compress(String.join(",", notCommitEpidemicPreventionUniqueIds)));
        list.add(exhibitorData);

        // Returns fourteen entries in a fixed order that callers can rely on positionally.
        return list;
    }

    /**
     * Every filter is added only when its DTO field is present, and all added filters are ANDed;
     * with nothing set the query selects every exhibitor whose unique id is not null.
     */
    private List<String> listUniqueIdByExhibitAndBoothId(ProjectDimensionDTO projectDimensionDTO) {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        SmebExhibitorInfoExample.Criteria criteria = example.createCriteria();

        List<String> exhibitName = projectDimensionDTO.getExhibitName();
        // Spring's CollectionUtils.isEmpty treats null and an empty list alike, so an empty name
        // list means no name filter rather than matching nothing.
        if(!CollectionUtils.isEmpty(exhibitName)){
            criteria.andExhibitNameIn(exhibitName);
        }
        Integer number = projectDimensionDTO.getNumber();
        if(number != null){
            criteria.andNumberEqualTo(number);
        }
        Integer year = projectDimensionDTO.getYear();
        if(year != null){
            criteria.andYearEqualTo(year);
        }

        String boothId = projectDimensionDTO.getBoothId();
        // A blank booth id is ignored just like a null one, so a whitespace-only value does not
        // narrow the result.
        if(StringUtil.isNotBlank(boothId)){
            criteria.andBoothIdEqualTo(boothId);
        }

        Integer boothType = projectDimensionDTO.getBoothType();
        // Zero is a real filter value here; only null skips the booth type condition.
        if(Objects.nonNull(boothType)){
            criteria.andBoothTypeEqualTo(boothType);
        }

        List<Integer> exhibitorIds = projectDimensionDTO.getExhibitorIds();
        // An empty exhibitor id list is skipped, which widens the selection to all exhibitors
        // instead of selecting none.
        if(ArrayUtil.isNotEmpty(exhibitorIds)) {
            criteria.andExhibitorBaseinfoIdIn(exhibitorIds);
        }

        Boolean exclude = projectDimensionDTO.getExclude();
        // Boolean.TRUE.equals treats null as false, so the pid condition is added only for an
        // explicit true.
        if(Boolean.TRUE.equals(exclude)) {
            criteria.andPidEqualTo(0);
        }

        Integer status = projectDimensionDTO.getStatus();
        if(Objects.nonNull(status)){
            criteria.andStatusEqualTo(status);
        }
        // Always added so every returned id can be joined into the comma lists and used as a
        // lookup key.
        criteria.andUniqueIdIsNotNull();

        return smebExhibitorInfoMapper.selectUniqueIdByExample(example);
    }

    /**
     * The uniqueIds argument is one of the compressed strings that projectDimension puts in
     * HasCommit or NoCommit ExhibitorUnqiueIds; it is expanded back into a list and set on the
     * passed criteria object, which is mutated before the paged query runs.
     */
    @Override
    public PageInfo<SmebExhibitorInfo> pageInfoExhibitor(SmebExhibitorInfo smebExhibitorInfo, String uniqueIds) {
        String uncompress = CompressionUtil.uncompress(uniqueIds);
        // Splitting on commas matches the separator used by String.join in projectDimension.
        String[] split = uncompress.split(",");
        smebExhibitorInfo.setUniqueIds(Arrays.asList(split));
        return exhibitorInfoService.findExhibitorInfoPage(smebExhibitorInfo);
    }

    /**
     * Returns the elements of list that are absent from l, keeping list order and any repeats.
     * Example: list [A, B, C] with l {B} gives [A, C]. Lookups cost depend on l: near constant for
     * the key sets, linear when l is a List.
     */
    private List<String> removeDuplicate(List<String> list, Collection<String> l) {
        List<String> s = new ArrayList<>();
        for (String element : list) {
            if (!l.contains(element)) {
                s.add(element);
            }
        }
        return s;
    }

    /**
     * Resolves matching unique ids through the exhibitor info service and hands them to its
     * exhibitorDimension paging query.
     */
    @Override
    public PageInfo<SmebExhibitorInfo> exhibitorDimension(SmebExhibitorInfo smebExhibitorInfo, List<String> exhibitName, Integer number,Integer year,List<Integer> exhibitorIds) {
        // 根据展会名称查询展商表中uniqueId
        List<String> uniqueIds =
               exhibitorInfoService.listUniqueIdByExhibit(exhibitName,number,year,exhibitorIds);
        // No match yields an empty PageInfo rather than null, so callers of this method can page
        // without a null check.
        if (ArrayUtil.isEmpty(uniqueIds)) {
            return new PageInfo<SmebExhibitorInfo>(new ArrayList<>());
        }
        return exhibitorInfoService.exhibitorDimension(smebExhibitorInfo, uniqueIds);
    }

    /**
     * Each record on the page gets its flags filled by isFlagByUniqueId, which makes twelve
     * service calls per record; a page of 20 exhibitors therefore costs 240 calls.
     */
    @Override
    public PageInfo<SmebExhibitorInfo> findExhibitorInfoPage(SmebExhibitorInfo smebExhibitorInfo) {
        PageInfo<SmebExhibitorInfo> page = exhibitorInfoService.findExhibitorInfoPage(smebExhibitorInfo);
        if (!CollectionUtils.isEmpty(page.getList())) {
            for (SmebExhibitorInfo exhibitorInfo:page.getList()
                 ) {
                 // Reassigning the loop variable does not change the page list; the flags show up
                 // because isFlagByUniqueId mutates the same instance and returns it.
                 exhibitorInfo=isFlagByUniqueId(exhibitorInfo);
            }
        }
        return page;
    }


    /**
     * Concatenates the six unsubmitted lists in a fixed order without merging, so an exhibitor
     * missing several items appears once per missing item.
     */
    @Override
    public List<ExhibitorProgressExcelVO> findExhibitorProgress(ProjectDimensionDTO dto) {
        //查询未提交参观证展商数据
        List<ExhibitorProgressExcelVO> unSubmitPassTicketList = smebPassTicketService.findUnSubmitPassTicketExhibitorList();
        //查询未提交资料展商数据
        List<ExhibitorProgressExcelVO> unSubmitExhibitorInfoList = exhibitorInfoService.findUnSubmitInfoList();
        //查询未提交展板展商数据
        List<ExhibitorProgressExcelVO> unSubmitBuildList = smebExhibitionBuildService.findUnSubmitBuildExhibitorList();
        //查询未提交电箱位置图展商数据
        List<ExhibitorProgressExcelVO> unSubmitElectricboxImgList = smebElectricboxImgService.findUnSubmitElectricboxImgExhibitorList();
        //查询未提交服务订单展商数据
        List<ExhibitorProgressExcelVO> unSubmitServiceOrderList = smebServiceOrderService.findUnSubmitServiceOrderExhibitorList();
        //查询未提交材料出入展商数据
        List<ExhibitorProgressExcelVO> unSubmitShipmentDeclareList = shipmentDeclareService.findUnSubmitShipmentDeclareExhibitorList();
        // A fresh list is built so the service results are not modified by the addAll calls.
        List<ExhibitorProgressExcelVO> list = new ArrayList<>();
        list.addAll(unSubmitPassTicketList);
        list.addAll(unSubmitExhibitorInfoList);
        list.addAll(unSubmitBuildList);
        list.addAll(unSubmitElectricboxImgList);
        list.addAll(unSubmitServiceOrderList);
        list.addAll(unSubmitShipmentDeclareList);
        return list;
    }

    /**
     * 判断是否提交业务
     */
    @Override
    public SmebExhibitorInfo isFlagByUniqueId(SmebExhibitorInfo info) {
        // Each flag is true when the matching one-exhibitor query returns at least one row;
        // exhibitorInfoflag needs no query and uses the approve status 1 or 3 rule from
        // projectDimension.
        String uniqueId=info.getUniqueId();
        //展商证
        List<SmebPassTicket> smebPassTickets=smebPassTicketService.listByUniqueId(uniqueId);
        // True as soon as one pass ticket exists, mirroring the per-exhibitor reduction in the
        // 展商参观证 row.
        info.setPassTicketflag(!smebPassTickets.isEmpty());
        //基本信息
        info.setExhibitorInfoflag(info.getApproveStatus()==1||info.getApproveStatus()==3);
        //展板资料
        List<SmebExhibitionBuild> smebExhibitionBuilds=smebExhibitionBuildService.listByUniqueId(uniqueId);
        // The board flag reads the same build records as the 楣板资料 row, one exhibitor at a time.
        info.setBuildflag(!smebExhibitionBuilds.isEmpty());
        //黄牌车
        List<SmebYellowcarInfo> smebYellowcarInfos=smebYellowcarInfoService.listByUniqueId(uniqueId);
        info.setYellowcarflag(!smebYellowcarInfos.isEmpty());
        //快递
        List<SmebSmallExhibitorExpress> smebSmallExhibitorExpresss=smebSmallExhibitorExpressService.findByExhibitorUniqueId(uniqueId);
        // Express records are looked up with findByExhibitorUniqueId instead of a listByUniqueId
        // method, but the rule is the same: any row sets the flag.
        info.setExpresseflag(!smebSmallExhibitorExpresss.isEmpty());
        //蓝牌车
        List<SmebBluecarInfo> smebBluecarInfos=smebBluecarInfoService.listByUniqueId(uniqueId);
        info.setBluecarInfoflag(!smebBluecarInfos.isEmpty());
        //展品报关
        List<SmebTwexhibitRecord> smebTwexhibitRecords=smebTwexhibitRecordService.listByUniqueId(uniqueId);
        info.setExhibitRecordflag(!smebTwexhibitRecords.isEmpty());
        //展品吊装
        info.setForkliftflag(shipmentDeclareExhibitService.countByUniqueId(uniqueId)>0);
        //付款凭证
        List<SmebPaymentVoucher> smebPaymentVouchers=smebPaymentVoucherService.listByUniqueId(uniqueId);
        // The 展品吊装 flag set just above uses a count greater than zero from
        // shipmentDeclareExhibitService instead of fetching rows.
        info.setPaymentVoucherflag(!smebPaymentVouchers.isEmpty());
        //服务订单
        List<SmebServiceOrder> smebServiceOrders=smebServiceOrderService.listByUniqueId(uniqueId);
        info.setServiceOrderflag(!smebServiceOrders.isEmpty());
        //电箱位置图
        List<SmebElectricboxImg> smebElectricboxImgs=smebElectricboxImgService.listByUniqueId(uniqueId);
        // Any electric box image row for the exhibitor sets this flag, matching the 电箱位置图 row.
        info.setElectricboxImgflag(!smebElectricboxImgs.isEmpty());
        //邀请函
        List<SmebExhibitorInfoInvitation> smebExhibitorInfoInvitations=smebExhibitorInfoInvitationService.listByUniqueId(uniqueId);
        info.setInvitationflag(!smebExhibitorInfoInvitations.isEmpty());
        // 防疫承诺书
        SmebEpidemicPrevention prevention = this.epidemicPreventionService.findByExhibitorUniqueId(uniqueId);
        // The epidemic prevention lookup returns a single object, so the flag depends on a
        // non-null result rather than a non-empty list.
        info.setUploadEpidemicPreventionFlag(!Objects.isNull(prevention));
        // The same instance passed in is returned, now carrying all the flags, so callers may
        // ignore the return value.
        return info;
    }
}
