/*
 * Manages a pool of temporary traffic-number rows, all limited to ExhibitorConstant.NUMBER.
 * randomOne claims an ENABLE row by setting it to DISABLED, and updateStatusByNo sets a DISABLED
 * row with a given number back to ENABLE; the other methods look up, page or insert rows. A claim
 * is a read followed by a conditional update, so two callers that read the same first row cannot
 * both get it: the update count decides which one does.
 */
package com.melritra.exhibitor.service.car.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.exhibitor.bean.car.SmebYellowTemporary;
import com.melritra.exhibitor.bean.car.SmebYellowTemporaryExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.car.SmebYellowTemporaryMapper;
import com.melritra.exhibitor.service.car.SmebYellowTemporaryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebYellowTemporaryServiceImpl implements SmebYellowTemporaryService {

    @Autowired
    private SmebYellowTemporaryMapper mapper;

    @Override
    public SmebYellowTemporary randomOne() {
        // A null result means either that no ENABLE row exists or that another caller claimed the
        // chosen row first. In that case one more attempt is made, and its result, which may again
        // be null, is returned.
        SmebYellowTemporary cardNo = findNo();
        if(cardNo == null){
            cardNo = findNo();
            return cardNo;
        }
        return cardNo;
    }

    //查询所有未使用的并随机取最上面
    private SmebYellowTemporary findNo(){
        SmebYellowTemporaryExample example = new SmebYellowTemporaryExample();
        example.or().andStatusEqualTo(ExhibitorConstant.ENABLE).andNumberEqualTo(ExhibitorConstant.NUMBER);
        List<SmebYellowTemporary> list = mapper.selectByExample(example);
        if (ArrayUtil.isEmpty(list)) {
            return null;
        }
        // No order is set on the example, so the candidate is whichever matching row the database
        // returns first.
        SmebYellowTemporary smebYellowTemporary = list.get(0);

        //根据id，状态，再次查询
        example = new SmebYellowTemporaryExample();
        // The status ENABLE condition is repeated in the update's WHERE, so the row changes only
        // if it is still unused. If a concurrent caller has already set it to DISABLED, count is 0
        // and null is returned.
        example.or().andStatusEqualTo(ExhibitorConstant.ENABLE).andNumberEqualTo(ExhibitorConstant.NUMBER).andIdEqualTo(smebYellowTemporary.getId());
        SmebYellowTemporary info = new SmebYellowTemporary();
        info.setStatus(ExhibitorConstant.DISABLED);
        //会进行尝试修改->（1，0，已使用）、（0，0，不操作）
        int count = mapper.updateByExampleSelective(info, example);
        //修改数据条数>0
        if (count > 0) {
            return smebYellowTemporary;
        }
        return null;
    }

    @Override
    public void updateStatusByNo(String temporaryNo) {
        // Only rows that are currently DISABLED match, so releasing a number that is already
        // ENABLE, or that does not exist, updates nothing.
        SmebYellowTemporaryExample example = new SmebYellowTemporaryExample();
        example.or().andTrafficNoEqualTo(temporaryNo).andNumberEqualTo(ExhibitorConstant.NUMBER).andStatusEqualTo(ExhibitorConstant.DISABLED);
        SmebYellowTemporary smebYellowTemporary = new SmebYellowTemporary();
        smebYellowTemporary.setStatus(ExhibitorConstant.ENABLE);
        mapper.updateByExampleSelective(smebYellowTemporary, example);
    }

    @Override
    public PageInfo<SmebYellowTemporary> yellowTemporaryPage(SmebYellowTemporary smebYellowTemporary) {
        // PageHelper applies the page to the next query on this thread, which is selectByModel
        // here. The caller's object is also changed, because its number is set to NUMBER.
        PageHelper.startPage(smebYellowTemporary.getPageNum(), smebYellowTemporary.getPageSize());
        smebYellowTemporary.setNumber(ExhibitorConstant.NUMBER);
        List<SmebYellowTemporary> list = mapper.selectByModel(smebYellowTemporary);
        PageInfo<SmebYellowTemporary> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public boolean isExistByNo(String trafficNo) {
        SmebYellowTemporaryExample example = new SmebYellowTemporaryExample();
        // Any row with this traffic number within NUMBER counts, whatever its status.
        example.or().andNumberEqualTo(ExhibitorConstant.NUMBER).andTrafficNoEqualTo(trafficNo);
        List<SmebYellowTemporary> smebYellowTemporaries = mapper.selectByExample(example);
        if(ArrayUtil.isNotEmpty(smebYellowTemporaries)){
            return true;
        }

        return false;
    }

    @Override
    public SmebYellowTemporary fingByTrafficNo(String temporaryNo) {
        SmebYellowTemporaryExample example = new SmebYellowTemporaryExample();
        example.or().andNumberEqualTo(ExhibitorConstant.NUMBER).andTrafficNoEqualTo(temporaryNo);
        List<SmebYellowTemporary> smebYellowTemporaries = mapper.selectByExample(example);
        // If several rows share the number, the first one returned is used; if there are none,
        // null is returned.
        if (ArrayUtil.isNotEmpty(smebYellowTemporaries)) {
            return smebYellowTemporaries.get(0);
        }
        return null;
    }

    @Override
    public void create(SmebYellowTemporary smebYellowTemporary) {
        // The selective insert leaves out fields that are null on the object.
        mapper.insertSelective(smebYellowTemporary);
    }
}
